/*
 * Dagger factory that gets a CloudService from its provider and passes it to CloudServiceModule to
 * build a CloudServiceInteracor. The null check covers only the result. A static proxy does the
 * same from a ready service.
 */
package com.normetix.business.cloudservice.injection;

import com.normetix.api.service.CloudService;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module again on every get(); caching is left to the DoubleCheck the component may add.
 */
public final class CloudServiceModule_ProvideCloudServiceInteractorFactory implements Factory<CloudServiceInteracor> {
  private final CloudServiceModule module;

  private final Provider<CloudService> cloudServiceProvider;

  /**
   * Keeps the provider rather than a service, so the service is resolved only when get() runs.
   */
  public CloudServiceModule_ProvideCloudServiceInteractorFactory(CloudServiceModule module, Provider<CloudService> cloudServiceProvider) {
    this.module = module;
    this.cloudServiceProvider = cloudServiceProvider;
  }

  @Override
  public CloudServiceInteracor get() {
    // The service is fetched before the module call on each get(). A null interactor throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCloudServiceInteractor(cloudServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudServiceInteracor> create(CloudServiceModule module, Provider<CloudService> cloudServiceProvider) {
    return new CloudServiceModule_ProvideCloudServiceInteractorFactory(module, cloudServiceProvider);
  }

  /** Proxies {@link CloudServiceModule#provideCloudServiceInteractor(CloudService)}. */
  public static CloudServiceInteracor proxyProvideCloudServiceInteractor(CloudServiceModule instance, CloudService cloudService) {
    // Takes a ready service and returns the module's result without the null check.
    return instance.provideCloudServiceInteractor(cloudService);
  }
}
