/*
 * Dagger factory that builds a StatisticalService on each get call. It passes the Retrofit from
 * its provider to ServiceModule.provideStatisticalService. Scoped reuse of the result is handled
 * by the component that wraps this factory.
 */
package com.normetix.api.service.injection;

import com.normetix.api.service.StatisticalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideStatisticalServiceFactory
    implements Factory<StatisticalService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideStatisticalServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatisticalService get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideStatisticalService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatisticalService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideStatisticalServiceFactory(module, retrofitProvider);
  }
}
