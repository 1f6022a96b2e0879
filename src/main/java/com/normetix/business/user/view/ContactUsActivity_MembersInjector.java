/*
 * Fills ContactUsActivity's presenter field from a Provider. create wraps the given provider, and
 * each injectMembers call rejects a null target with NullPointerException.
 */
package com.normetix.business.user.view;

import com.normetix.business.user.presenter.DiscoveryMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsActivity_MembersInjector
    implements MembersInjector<ContactUsActivity> {
  private final Provider<DiscoveryMainPresenter> presenterProvider;

  public ContactUsActivity_MembersInjector(Provider<DiscoveryMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactUsActivity> create(
      Provider<DiscoveryMainPresenter> presenterProvider) {
    return new ContactUsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactUsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether the activity gets a shared or a fresh presenter
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
