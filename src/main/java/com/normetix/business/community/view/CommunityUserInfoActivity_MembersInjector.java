/*
 * Dagger members injector for CommunityUserInfoActivity: it keeps one provider per injected field,
 * and on each injectMembers call it assigns a fresh get() result to presenter, userInfoModel and
 * application.
 */
package com.normetix.business.community.view;

import android.app.Application;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.CommunityUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityUserInfoActivity_MembersInjector
    implements MembersInjector<CommunityUserInfoActivity> {
  private final Provider<CommunityUserInfoPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Providers are stored as given; nothing is fetched until injectMembers runs.
   */
  public CommunityUserInfoActivity_MembersInjector(
      Provider<CommunityUserInfoPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<Application> applicationProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking providers in the same order.
   */
  public static MembersInjector<CommunityUserInfoActivity> create(
      Provider<CommunityUserInfoPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<Application> applicationProvider) {
    return new CommunityUserInfoActivity_MembersInjector(
        presenterProvider, userInfoModelProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CommunityUserInfoActivity instance) {
    // Rejects a null target with NullPointerException before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in field order; one that throws leaves the later fields unset.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
    instance.application = applicationProvider.get();
  }
}
