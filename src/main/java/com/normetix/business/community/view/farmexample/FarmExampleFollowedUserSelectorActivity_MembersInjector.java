/*
 * Fills a FarmExampleFollowedUserSelectorActivity's presenter and userInfoModel fields from two
 * Providers held for the injector's lifetime. The presenter provider yields a
 * FarmExampleUserSearchPresenter. The static create method wraps the constructor. Each
 * injectMembers call pulls a value from both providers anew and assigns it by direct field access.
 */
package com.normetix.business.community.view.farmexample;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.presenter.FarmExampleUserSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmExampleFollowedUserSelectorActivity_MembersInjector implements MembersInjector<FarmExampleFollowedUserSelectorActivity> {
  private final Provider<FarmExampleUserSearchPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public FarmExampleFollowedUserSelectorActivity_MembersInjector(
      Provider<FarmExampleUserSearchPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<FarmExampleFollowedUserSelectorActivity> create(
      Provider<FarmExampleUserSearchPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new FarmExampleFollowedUserSelectorActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(FarmExampleFollowedUserSelectorActivity instance) {
    // Rejects a null activity before any provider is asked, so an injection failure never touches
    // either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are written in place with no checks, so a provider returning null leaves that
    // field null.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
