/*
 * Factory that asks the module for an interactor each time get is called, feeding it the service
 * from the supplied provider and refusing a null result.
 */
package com.normetix.business.shortvideo.injection;

import com.normetix.api.service.ShortVideoService;
import com.normetix.business.shortvideo.interactor.ShortVideoInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortVideoModule_ProvideShortVideoInteractorFactory implements Factory<ShortVideoInteractor> {
  private final ShortVideoModule module;

  private final Provider<ShortVideoService> serviceProvider;

  public ShortVideoModule_ProvideShortVideoInteractorFactory(
      ShortVideoModule module, Provider<ShortVideoService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShortVideoInteractor get() {
    // A null return from the module throws a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        module.provideShortVideoInteractor(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShortVideoInteractor> create(
      ShortVideoModule module, Provider<ShortVideoService> serviceProvider) {
    return new ShortVideoModule_ProvideShortVideoInteractorFactory(module, serviceProvider);
  }

  /** Proxies {@link ShortVideoModule#provideShortVideoInteractor(ShortVideoService)}. */
  public static ShortVideoInteractor proxyProvideShortVideoInteractor(
      ShortVideoModule instance, ShortVideoService shortVideoService) {
    // Skips both the service provider and the null check that get applies.
    return instance.provideShortVideoInteractor(shortVideoService);
  }
}
