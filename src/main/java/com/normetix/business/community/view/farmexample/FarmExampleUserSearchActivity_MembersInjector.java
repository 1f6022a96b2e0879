/*
 * Dagger members injector that sets the user search screen's presenter from its provider, throwing
 * NullPointerException for a null target before the provider is used.
 */
package com.normetix.business.community.view.farmexample;

import com.normetix.business.community.presenter.FarmExampleUserSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmExampleUserSearchActivity_MembersInjector implements MembersInjector<FarmExampleUserSearchActivity> {
  private final Provider<FarmExampleUserSearchPresenter> presenterProvider;

  public FarmExampleUserSearchActivity_MembersInjector(
      Provider<FarmExampleUserSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FarmExampleUserSearchActivity> create(
      Provider<FarmExampleUserSearchPresenter> presenterProvider) {
    return new FarmExampleUserSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FarmExampleUserSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() is made per injection, so whether screens share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
