/*
 * Dagger factory that builds a TrainClassService on each get call. It passes the Retrofit from its
 * provider to ServiceModule.provideTrainClassService. Scoped reuse of the result is handled by the
 * component that wraps this factory.
 */
package com.normetix.api.service.injection;

import com.normetix.api.service.TrainClassService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTrainClassServiceFactory
    implements Factory<TrainClassService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTrainClassServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrainClassService get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideTrainClassService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainClassService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTrainClassServiceFactory(module, retrofitProvider);
  }
}
