/*
 * Dagger member injector that gives ProApplyPhoneListActivity its presenter field from a Provider.
 * It calls get() once per injection, so the provider's scope decides whether activities share a
 * presenter.
 */
package com.normetix.business.profarmer.view;

import com.normetix.business.profarmer.presenter.ProApplyPhoneListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProApplyPhoneListActivity_MembersInjector implements MembersInjector<ProApplyPhoneListActivity> {
  private final Provider<ProApplyPhoneListPresenter> presenterProvider;

  public ProApplyPhoneListActivity_MembersInjector(Provider<ProApplyPhoneListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProApplyPhoneListActivity> create(Provider<ProApplyPhoneListPresenter> presenterProvider) {
    return new ProApplyPhoneListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProApplyPhoneListActivity instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why this class sits in the activity's
    // package.
    instance.presenter = presenterProvider.get();
  }
}
