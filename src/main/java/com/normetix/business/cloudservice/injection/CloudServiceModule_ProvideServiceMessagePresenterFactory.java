/*
 * Dagger factory that gets a CloudServiceInteracor from its provider and passes it to
 * CloudServiceModule to build a ServiceMessagePresenter. Only the returned presenter is checked
 * for null.
 */
package com.normetix.business.cloudservice.injection;

import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.presenter.ServiceMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module again on every get(); caching is left to the DoubleCheck the component may add.
 */
public final class CloudServiceModule_ProvideServiceMessagePresenterFactory implements Factory<ServiceMessagePresenter> {
  private final CloudServiceModule module;

  private final Provider<CloudServiceInteracor> interactorProvider;

  /**
   * Keeps the interactor provider rather than an interactor, so nothing is resolved until get()
   * runs.
   */
  public CloudServiceModule_ProvideServiceMessagePresenterFactory(CloudServiceModule module, Provider<CloudServiceInteracor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ServiceMessagePresenter get() {
    // The interactor is fetched first and then the module is called. A null presenter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideServiceMessagePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceMessagePresenter> create(CloudServiceModule module, Provider<CloudServiceInteracor> interactorProvider) {
    return new CloudServiceModule_ProvideServiceMessagePresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link CloudServiceModule#provideServiceMessagePresenter(CloudServiceInteracor)}. */
  public static ServiceMessagePresenter proxyProvideServiceMessagePresenter(CloudServiceModule instance, CloudServiceInteracor cloudServiceInteracor) {
    // Uses an interactor the caller already holds and skips the null check on the result.
    return instance.provideServiceMessagePresenter(cloudServiceInteracor);
  }
}
