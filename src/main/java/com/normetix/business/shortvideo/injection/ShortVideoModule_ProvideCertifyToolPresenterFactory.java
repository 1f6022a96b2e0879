/*
 * Dagger factory for CertifyInfoToolPresenter. get() pulls a ShortVideoInteractor from its
 * provider and hands it to ShortVideoModule.provideCertifyToolPresenter, turning a null result
 * into an error.
 */
package com.normetix.business.shortvideo.injection;

import com.normetix.business.shortvideo.interactor.ShortVideoInteractor;
import com.normetix.business.shortvideo.presenter.CertifyInfoToolPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module again on every get(); caching is left to the DoubleCheck the component may add.
 */
public final class ShortVideoModule_ProvideCertifyToolPresenterFactory implements Factory<CertifyInfoToolPresenter> {
  private final ShortVideoModule module;

  /**
   * This provider is asked once per get(), so whether presenters share one interactor depends on
   * how the provider is scoped.
   */
  private final Provider<ShortVideoInteractor> interactorProvider;

  public ShortVideoModule_ProvideCertifyToolPresenterFactory(ShortVideoModule module, Provider<ShortVideoInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CertifyInfoToolPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.provideCertifyToolPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertifyInfoToolPresenter> create(ShortVideoModule module, Provider<ShortVideoInteractor> interactorProvider) {
    return new ShortVideoModule_ProvideCertifyToolPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link ShortVideoModule#provideCertifyToolPresenter(ShortVideoInteractor)}. */
  public static CertifyInfoToolPresenter proxyProvideCertifyToolPresenter(ShortVideoModule instance, ShortVideoInteractor shortVideoInteractor) {
    // Unlike get(), this returns the module's result as it is, with no null check.
    return instance.provideCertifyToolPresenter(shortVideoInteractor);
  }
}
