/*
 * Supplies CommunityArticleListPresenter instances through the Factory interface. It pulls a
 * Context, a BaseView, a UserInfoModel and a CommunityInteractor from four providers and hands
 * them to CommunityModule.provideCommunityArticleListPresenter. The static create method builds a
 * factory from a module and its providers. The static proxy calls the same module method directly
 * with values the caller already holds.
 */
package com.normetix.business.community.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.CommunityArticleListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every dependency is resolved again on each get().
 */
public final class CommunityModule_ProvideCommunityArticleListPresenterFactory implements Factory<CommunityArticleListPresenter> {
  /**
   * Receiver of the provide call in get(). It is stored without a null check, so a null module
   * only fails, with a NullPointerException, once get() runs.
   */
  private final CommunityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<CommunityInteractor> interactorProvider;

  /**
   * Stores the module and the providers as given and calls none of them, so nothing is resolved
   * until get().
   */
  public CommunityModule_ProvideCommunityArticleListPresenterFactory(
      CommunityModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CommunityInteractor> interactorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.userInfoProvider = userInfoProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the context is fetched first and the interactor
   * last, all before the module method runs. If any provider throws, the module is never called. A
   * null result makes checkNotNull throw a NullPointerException carrying the message below.
   */
  @Override
  public CommunityArticleListPresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return Preconditions.checkNotNull(
        module.provideCommunityArticleListPresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the public constructor, but returns the object typed as the Factory
   * interface.
   */
  public static Factory<CommunityArticleListPresenter> create(
      CommunityModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProvideCommunityArticleListPresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, interactorProvider);
  }

  /** Proxies {@link CommunityModule#provideCommunityArticleListPresenter(Context, BaseView, UserInfoModel, CommunityInteractor)}. */
  public static CommunityArticleListPresenter proxyProvideCommunityArticleListPresenter(
      CommunityModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      CommunityInteractor communityInteractor) {
    // Unlike get(), this path has no null check, so whatever the module method returns, null
    // included, goes straight back to the caller.
    return instance.provideCommunityArticleListPresenter(context, view, userInfoModel, communityInteractor);
  }
}
