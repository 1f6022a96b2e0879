/*
 * Wraps ProFarmerModule.provideProFarmerToolPresenter as a Factory. Each get builds a new
 * presenter from the interactor provider and the toolView stored in the module. Which view the
 * presenter receives therefore depends only on which module instance was passed to create.
 */
package com.normetix.business.profarmer.injection;

import com.normetix.business.profarmer.interactor.ProFarmerInteractor;
import com.normetix.business.profarmer.presenter.ProFarmerToolPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProFarmerModule_ProvideProFarmerToolPresenterFactory implements Factory<ProFarmerToolPresenter> {
  private final ProFarmerModule module;

  private final Provider<ProFarmerInteractor> interactorProvider;

  public ProFarmerModule_ProvideProFarmerToolPresenterFactory(ProFarmerModule module,
      Provider<ProFarmerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProFarmerToolPresenter get() {
    // The interactor is resolved on every call, while the view is read from the module; a null
    // presenter raises NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideProFarmerToolPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProFarmerToolPresenter> create(ProFarmerModule module,
      Provider<ProFarmerInteractor> interactorProvider) {
    return new ProFarmerModule_ProvideProFarmerToolPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link ProFarmerModule#provideProFarmerToolPresenter(ProFarmerInteractor)}. */
  public static ProFarmerToolPresenter proxyProvideProFarmerToolPresenter(ProFarmerModule instance,
      ProFarmerInteractor interactor) {
    // Skips the null check done in get, so a null presenter returns to the caller as is.
    return instance.provideProFarmerToolPresenter(interactor);
  }
}
