/*
 * Dagger factory that builds a CommunityService on each get call. It fetches Retrofit from its
 * provider at that moment and hands it to ServiceModule.provideCommunityService. Scoped reuse is
 * applied by the component, not by this class.
 */
package com.normetix.api.service.injection;

import com.normetix.api.service.CommunityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCommunityServiceFactory
    implements Factory<CommunityService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommunityServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommunityService get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideCommunityService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommunityServiceFactory(module, retrofitProvider);
  }
}
