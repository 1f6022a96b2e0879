/*
 * Dagger factory that builds a ShortVideoService on each get call. It passes the Retrofit from its
 * provider to ServiceModule.provideShortVideoService. Scoped reuse of the result is handled by the
 * component that wraps this factory.
 */
package com.normetix.api.service.injection;

import com.normetix.api.service.ShortVideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideShortVideoServiceFactory
    implements Factory<ShortVideoService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideShortVideoServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShortVideoService get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideShortVideoService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShortVideoService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideShortVideoServiceFactory(module, retrofitProvider);
  }
}
