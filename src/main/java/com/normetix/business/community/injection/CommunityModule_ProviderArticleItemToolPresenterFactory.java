/*
 * Builds an ArticleItemToolPresenter by passing the interactor from interactorProvider to the
 * module's providerArticleItemToolPresenter. create only wraps the constructor, while the static
 * proxy calls the same module method without any provider.
 */
package com.normetix.business.community.injection;

import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.ArticleItemToolPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module again on every get(); caching is left to the DoubleCheck the component may add.
 */
public final class CommunityModule_ProviderArticleItemToolPresenterFactory implements Factory<ArticleItemToolPresenter> {
  private final CommunityModule module;

  /**
   * Read on every get(), so presenters can get different interactors if this provider does not
   * cache.
   */
  private final Provider<CommunityInteractor> interactorProvider;

  public CommunityModule_ProviderArticleItemToolPresenterFactory(CommunityModule module, Provider<CommunityInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ArticleItemToolPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.providerArticleItemToolPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleItemToolPresenter> create(CommunityModule module, Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProviderArticleItemToolPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link CommunityModule#providerArticleItemToolPresenter(CommunityInteractor)}. */
  public static ArticleItemToolPresenter proxyProviderArticleItemToolPresenter(CommunityModule instance, CommunityInteractor communityInteractor) {
    // Returns whatever the module returns; unlike get(), nothing here checks for null.
    return instance.providerArticleItemToolPresenter(communityInteractor);
  }
}
