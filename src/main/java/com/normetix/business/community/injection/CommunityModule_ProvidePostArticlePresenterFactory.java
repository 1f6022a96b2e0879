/*
 * Supplies PostArticlePresenter instances through the Factory interface. A Context, a BaseView, a
 * UserInfoModel and a CommunityInteractor come from four providers and go to
 * CommunityModule.providePostArticlePresenter. The static create method builds a factory from a
 * module and its providers. The static proxy calls the module method directly with values the
 * caller already holds, without providers or a null check.
 */
package com.normetix.business.community.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.PostArticlePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every dependency is resolved again on each get().
 */
public final class CommunityModule_ProvidePostArticlePresenterFactory implements Factory<PostArticlePresenter> {
  /**
   * Receiver of the provide call in get(). It is not null-checked on assignment, so a null module
   * fails with a NullPointerException only once get() runs.
   */
  private final CommunityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<CommunityInteractor> interactorProvider;

  /**
   * Stores the references and calls no provider, so construction has no effect on the
   * dependencies.
   */
  public CommunityModule_ProvidePostArticlePresenterFactory(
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
   * The providers are called in argument order, context, view, user info and then interactor,
   * before the module method runs. If one throws, the module is never reached. A null presenter
   * makes checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public PostArticlePresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return Preconditions.checkNotNull(
        module.providePostArticlePresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface type.
   */
  public static Factory<PostArticlePresenter> create(
      CommunityModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProvidePostArticlePresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, interactorProvider);
  }

  /** Proxies {@link CommunityModule#providePostArticlePresenter(Context, BaseView, UserInfoModel, CommunityInteractor)}. */
  public static PostArticlePresenter proxyProvidePostArticlePresenter(
      CommunityModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      CommunityInteractor communityInteractor) {
    // Skips the null check, so a null from the module method is handed back to the caller as is.
    return instance.providePostArticlePresenter(context, view, userInfoModel, communityInteractor);
  }
}
