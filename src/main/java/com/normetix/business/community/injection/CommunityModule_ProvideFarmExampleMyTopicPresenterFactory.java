/*
 * Supplies FarmExampleMyTopicPresenter instances through the Factory interface. A Context, a
 * BaseView, a UserInfoModel and a CommunityInteractor are fetched from four providers and passed
 * to CommunityModule.provideFarmExampleMyTopicPresenter. The static create method builds a factory
 * from a module and its providers. The static proxy calls the module method directly with values
 * the caller holds, skipping both the providers and the null check.
 */
package com.normetix.business.community.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.FarmExampleMyTopicPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every dependency is resolved again on each get().
 */
public final class CommunityModule_ProvideFarmExampleMyTopicPresenterFactory implements Factory<FarmExampleMyTopicPresenter> {
  /**
   * Receiver of the provide call. It is not null-checked here, so a null module fails with a
   * NullPointerException only when get() is invoked.
   */
  private final CommunityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<CommunityInteractor> interactorProvider;

  /**
   * Only assigns the fields; no provider is called, so no dependency is resolved until get().
   */
  public CommunityModule_ProvideFarmExampleMyTopicPresenterFactory(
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
   * before the module method. A failure in any of them means the module is never called.
   * checkNotNull converts a null presenter into a NullPointerException carrying the message below.
   */
  @Override
  public FarmExampleMyTopicPresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return Preconditions.checkNotNull(
        module.provideFarmExampleMyTopicPresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<FarmExampleMyTopicPresenter> create(
      CommunityModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProvideFarmExampleMyTopicPresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, interactorProvider);
  }

  /** Proxies {@link CommunityModule#provideFarmExampleMyTopicPresenter(Context, BaseView, UserInfoModel, CommunityInteractor)}. */
  public static FarmExampleMyTopicPresenter proxyProvideFarmExampleMyTopicPresenter(
      CommunityModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      CommunityInteractor communityInteractor) {
    // This path has no null check, so a null presenter from the module is returned to the caller
    // unchanged.
    return instance.provideFarmExampleMyTopicPresenter(context, view, userInfoModel, communityInteractor);
  }
}
