/*
 * Dagger factory that gets a CloudServiceInteracor from its provider and passes it to
 * CloudServiceModule to build a CloudServicePresenter. Only the returned presenter is checked for
 * null.
 */
package com.normetix.business.cloudservice.injection;

import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.presenter.CloudServicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module again on every get(); caching is left to the DoubleCheck the component may add.
 */
public final class CloudServiceModule_ProvideCloudServicePresenterFactory implements Factory<CloudServicePresenter> {
  private final CloudServiceModule module;

  private final Provider<CloudServiceInteracor> interactorProvider;

  /**
   * Keeps the interactor provider rather than an interactor, so nothing is resolved until get()
   * runs.
   */
  public CloudServiceModule_ProvideCloudServicePresenterFactory(CloudServiceModule module, Provider<CloudServiceInteracor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CloudServicePresenter get() {
    // The interactor is fetched first and then the module is called. A null presenter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCloudServicePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudServicePresenter> create(CloudServiceModule module, Provider<CloudServiceInteracor> interactorProvider) {
    return new CloudServiceModule_ProvideCloudServicePresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link CloudServiceModule#provideCloudServicePresenter(CloudServiceInteracor)}. */
  public static CloudServicePresenter proxyProvideCloudServicePresenter(CloudServiceModule instance, CloudServiceInteracor cloudServiceInteracor) {
    // Uses an interactor the caller already holds and skips the null check on the result.
    return instance.provideCloudServicePresenter(cloudServiceInteracor);
  }
}
