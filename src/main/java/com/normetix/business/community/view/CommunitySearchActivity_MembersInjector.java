/*
 * Fills the injected presenter and user-info fields of a CommunitySearchActivity from two
 * providers.
 */
package com.normetix.business.community.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.CommunitySearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunitySearchActivity_MembersInjector implements MembersInjector<CommunitySearchActivity> {
  private final Provider<CommunitySearchPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public CommunitySearchActivity_MembersInjector(Provider<CommunitySearchPresenter> presenterProvider, Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<CommunitySearchActivity> create(
      Provider<CommunitySearchPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new CommunitySearchActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(CommunitySearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
