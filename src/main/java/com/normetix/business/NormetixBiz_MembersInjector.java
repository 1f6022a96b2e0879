/*
 * Sets NormetixBiz's userInfo field and reads the provider again on each injection.
 */
package com.normetix.business;

import com.normetix.base.model.UserInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormetixBiz_MembersInjector implements MembersInjector<NormetixBiz> {
  private final Provider<UserInfoModel> userInfoProvider;

  public NormetixBiz_MembersInjector(Provider<UserInfoModel> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<NormetixBiz> create(Provider<UserInfoModel> userInfoProvider) {
    return new NormetixBiz_MembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(NormetixBiz instance) {
    // A null target throws before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfo = userInfoProvider.get();
  }

  /**
   * Static variant with no explicit null check; a null instance fails with NullPointerException at
   * the field write.
   */
  public static void injectUserInfo(NormetixBiz instance, Provider<UserInfoModel> userInfoProvider) {
    instance.userInfo = userInfoProvider.get();
  }
}
