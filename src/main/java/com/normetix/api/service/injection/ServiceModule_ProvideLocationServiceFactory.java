/*
 * Dagger factory that builds a LocationService on each get call. It reads Retrofit from its
 * provider each time and delegates creation to ServiceModule.provideLocationService. Scoped
 * caching is done by the component, not here.
 */
package com.normetix.api.service.injection;

import com.normetix.api.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideLocationServiceFactory
    implements Factory<LocationService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideLocationServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationService get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideLocationService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideLocationServiceFactory(module, retrofitProvider);
  }
}
