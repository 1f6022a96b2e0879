/*
 * Dagger factory that builds a CloudService on each get call. It passes the Retrofit taken from
 * its provider to ServiceModule.provideCloudService. Keeping a single instance per scope is done
 * by the component wrapping this factory, not here.
 */
package com.normetix.api.service.injection;

import com.normetix.api.service.CloudService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCloudServiceFactory implements Factory<CloudService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCloudServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CloudService get() {
    // Throws a NullPointerException with this message if the module returns null, because the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideCloudService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCloudServiceFactory(module, retrofitProvider);
  }
}
