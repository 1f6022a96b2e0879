/*
 * Fills CommunityAnswerListFragment's presenter and userInfoModel fields from the two providers
 * given at construction, as a Dagger MembersInjector.
 */
package com.normetix.business.community.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.CommunityArticleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityAnswerListFragment_MembersInjector implements MembersInjector<CommunityAnswerListFragment> {
  private final Provider<CommunityArticleListPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public CommunityAnswerListFragment_MembersInjector(
      Provider<CommunityArticleListPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<CommunityAnswerListFragment> create(
      Provider<CommunityArticleListPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new CommunityAnswerListFragment_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(CommunityAnswerListFragment instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
