/*
 * Sets UserInfoTool's presenter and userInfo fields from two providers. Each injectMembers call
 * fetches new values through get(), and the fields are assigned directly, so they must stay
 * accessible from this package.
 */
package com.normetix.business.user.tool;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.user.presenter.UserInfoToolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoTool_MembersInjector implements MembersInjector<UserInfoTool> {
  private final Provider<UserInfoToolPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  public UserInfoTool_MembersInjector(
      Provider<UserInfoToolPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<UserInfoTool> create(
      Provider<UserInfoToolPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoProvider) {
    return new UserInfoTool_MembersInjector(presenterProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(UserInfoTool instance) {
    // Injecting into a null instance fails at once with a NullPointerException instead of failing
    // at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before userInfo. Neither field is set through a setter, so the
    // target keeps no control over how they are assigned.
    instance.presenter = presenterProvider.get();
    instance.userInfo = userInfoProvider.get();
  }
}
