/*
 * Assigns ServiceMessageTool's package-private presenter field from a provider; create and the
 * constructor build the same kind of object.
 */
package com.normetix.business.cloudservice.tool;

import com.normetix.business.cloudservice.presenter.ServiceMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceMessageTool_MembersInjector implements MembersInjector<ServiceMessageTool> {
  private final Provider<ServiceMessagePresenter> presenterProvider;

  public ServiceMessageTool_MembersInjector(Provider<ServiceMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceMessageTool> create(
      Provider<ServiceMessagePresenter> presenterProvider) {
    return new ServiceMessageTool_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceMessageTool instance) {
    // A null target throws NullPointerException and the provider is not asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether presenters are shared depends on how
    // it is bound.
    instance.presenter = presenterProvider.get();
  }
}
