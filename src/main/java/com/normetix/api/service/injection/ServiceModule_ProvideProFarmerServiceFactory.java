/*
 * Dagger factory that builds a ProFarmerService on each get call. It passes the Retrofit from its
 * provider to ServiceModule.provideProFarmerService. Reuse within an activity scope comes from the
 * component wrapping this factory, not from this class.
 */
package com.normetix.api.service.injection;

import com.normetix.api.service.ProFarmerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideProFarmerServiceFactory
    implements Factory<ProFarmerService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideProFarmerServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProFarmerService get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideProFarmerService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProFarmerService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideProFarmerServiceFactory(module, retrofitProvider);
  }
}
