/*
 * Fills the presenter and userInfo fields of a PostArticleActivity from two Dagger providers.
 * create wraps the providers once, and each injectMembers call asks both for values through
 * Provider.get. Whether values are shared between activities depends on the providers' bindings.
 */
package com.normetix.business.community.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.PostArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostArticleActivity_MembersInjector implements MembersInjector<PostArticleActivity> {
  private final Provider<PostArticlePresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  public PostArticleActivity_MembersInjector(Provider<PostArticlePresenter> presenterProvider, Provider<UserInfoModel> userInfoProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<PostArticleActivity> create(Provider<PostArticlePresenter> presenterProvider, Provider<UserInfoModel> userInfoProvider) {
      return new PostArticleActivity_MembersInjector(presenterProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(PostArticleActivity instance) {
    // A null target fails at once with NullPointerException, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userInfo = userInfoProvider.get();
  }
}
