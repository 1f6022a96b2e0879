/*
 * Fills the injected presenter and user-info fields of a CommunityBottomToolView from two
 * providers.
 */
package com.normetix.business.community.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.CommunityBottomToolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityBottomToolView_MembersInjector implements MembersInjector<CommunityBottomToolView> {
  private final Provider<CommunityBottomToolPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public CommunityBottomToolView_MembersInjector(Provider<CommunityBottomToolPresenter> presenterProvider, Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<CommunityBottomToolView> create(Provider<CommunityBottomToolPresenter> presenterProvider, Provider<UserInfoModel> userInfoModelProvider) {
    return new CommunityBottomToolView_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(CommunityBottomToolView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
