/*
 * Dagger members injector for CompanyVideoDetailActivity: it stores two providers, and each
 * injectMembers call assigns a fresh get() result to the activity's presenter and userInfo fields.
 */
package com.normetix.business.community.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.ArticleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyVideoDetailActivity_MembersInjector
    implements MembersInjector<CompanyVideoDetailActivity> {
  private final Provider<ArticleDetailPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  public CompanyVideoDetailActivity_MembersInjector(
      Provider<ArticleDetailPresenter> presenterProvider, Provider<UserInfoModel> userInfoProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<CompanyVideoDetailActivity> create(
      Provider<ArticleDetailPresenter> presenterProvider, Provider<UserInfoModel> userInfoProvider) {
    return new CompanyVideoDetailActivity_MembersInjector(presenterProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(CompanyVideoDetailActivity instance) {
    // A null target fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then userInfo; if the presenter provider throws, userInfo stays unset.
    instance.presenter = presenterProvider.get();
    instance.userInfo = userInfoProvider.get();
  }
}
