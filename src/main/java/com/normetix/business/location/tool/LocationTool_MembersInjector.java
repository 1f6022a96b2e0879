/*
 * Fills the presenter field of a LocationTool with a LocationToolPresenter taken from the given
 * provider; the field is assigned directly, so it must stay visible to this package.
 */
package com.normetix.business.location.tool;

import com.normetix.business.location.presenter.LocationToolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationTool_MembersInjector implements MembersInjector<LocationTool> {
  private final Provider<LocationToolPresenter> presenterProvider;

  public LocationTool_MembersInjector(Provider<LocationToolPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationTool> create(
      Provider<LocationToolPresenter> presenterProvider) {
    return new LocationTool_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationTool instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each injection, so injecting the same tool twice can
    // replace its presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LocationTool instance, LocationToolPresenter presenter) {
    // Assigns the given presenter directly; unlike injectMembers it has no null check on the
    // instance, so a null one fails with a plain NullPointerException.
    instance.presenter = presenter;
  }
}
