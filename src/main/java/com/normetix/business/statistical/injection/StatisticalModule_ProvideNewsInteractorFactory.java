/*
 * Dagger factory for StatisticalInteractor. get() takes a StatisticalService from its provider and
 * passes it to StatisticalModule.provideNewsInteractor, rejecting a null result.
 */
package com.normetix.business.statistical.injection;

import com.normetix.api.service.StatisticalService;
import com.normetix.business.statistical.interactor.StatisticalInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module again on every get(); caching is left to the DoubleCheck the component may add.
 */
public final class StatisticalModule_ProvideNewsInteractorFactory implements Factory<StatisticalInteractor> {
  private final StatisticalModule module;

  /**
   * The provider is read on every get(), so each new interactor receives whatever service instance
   * the provider hands out at that moment.
   */
  private final Provider<StatisticalService> serviceProvider;

  public StatisticalModule_ProvideNewsInteractorFactory(StatisticalModule module, Provider<StatisticalService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StatisticalInteractor get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injected field.
    return Preconditions.checkNotNull(
        module.provideNewsInteractor(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatisticalInteractor> create(StatisticalModule module, Provider<StatisticalService> serviceProvider) {
    return new StatisticalModule_ProvideNewsInteractorFactory(module, serviceProvider);
  }

  /** Proxies {@link StatisticalModule#provideNewsInteractor(StatisticalService)}. */
  public static StatisticalInteractor proxyProvideNewsInteractor(StatisticalModule instance, StatisticalService statisticalService) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideNewsInteractor(statisticalService);
  }
}
