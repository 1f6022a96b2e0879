/*
 * Assigns UserCreditTool's package-private presenter field from a provider, throwing
 * NullPointerException for a null target before the provider is queried.
 */
package com.normetix.business.cloudservice.tool;

import com.normetix.business.cloudservice.presenter.UserCreditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCreditTool_MembersInjector implements MembersInjector<UserCreditTool> {
  private final Provider<UserCreditPresenter> presenterProvider;

  public UserCreditTool_MembersInjector(Provider<UserCreditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserCreditTool> create(
      Provider<UserCreditPresenter> presenterProvider) {
    return new UserCreditTool_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserCreditTool instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the tool shares a presenter with other
    // objects depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }
}
