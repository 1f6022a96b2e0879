/*
 * Produces a CommunityUserInfoToolPresenter by giving the interactor from interactorProvider to
 * the module's providerCommunityUserTransitPresenter. create wraps the constructor, and the static
 * proxy calls the same module method with an interactor the caller supplies.
 */
package com.normetix.business.community.injection;

import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.CommunityUserInfoToolPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module again on every get(); caching is left to the DoubleCheck the component may add.
 */
public final class CommunityModule_ProviderCommunityUserTransitPresenterFactory implements Factory<CommunityUserInfoToolPresenter> {
  private final CommunityModule module;

  /**
   * Read anew on each get(); the factory keeps no interactor of its own.
   */
  private final Provider<CommunityInteractor> interactorProvider;

  public CommunityModule_ProviderCommunityUserTransitPresenterFactory(CommunityModule module, Provider<CommunityInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CommunityUserInfoToolPresenter get() {
    // A null result becomes a NullPointerException with this message, so callers of get() never
    // receive null.
    return Preconditions.checkNotNull(
        module.providerCommunityUserTransitPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityUserInfoToolPresenter> create(CommunityModule module, Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProviderCommunityUserTransitPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link CommunityModule#providerCommunityUserTransitPresenter(CommunityInteractor)}. */
  public static CommunityUserInfoToolPresenter proxyProviderCommunityUserTransitPresenter(CommunityModule instance, CommunityInteractor communityInteractor) {
    // Returns whatever the module returns, null included.
    return instance.providerCommunityUserTransitPresenter(communityInteractor);
  }
}
