/*
 * Fills the two injected fields of an AppTimeRecodUtil from providers held since construction.
 * create and the constructor only store the providers. Each injectMembers call asks both providers
 * for a value and assigns it, and rejects a null target with NullPointerException.
 */
package com.normetix.business.statistical.tool;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.statistical.presenter.AppTimeRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppTimeRecodUtil_MembersInjector implements MembersInjector<AppTimeRecodUtil> {
  private final Provider<UserInfoModel> userInfoModelProvider;
  private final Provider<AppTimeRecordPresenter> presenterProvider;

  public AppTimeRecodUtil_MembersInjector(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<AppTimeRecordPresenter> presenterProvider) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppTimeRecodUtil> create(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<AppTimeRecordPresenter> presenterProvider) {
    return new AppTimeRecodUtil_MembersInjector(userInfoModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AppTimeRecodUtil instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether these are new objects or shared ones depends on the scope of the providers passed
    // in.
    instance.userInfoModel = userInfoModelProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
