/*
 * Supplies FarmExamplePresenter instances through the Factory interface. It takes a Context, a
 * BaseView, a UserInfoModel and a CommunityInteractor from four providers and passes them to
 * CommunityModule.provideFarmExamplePresenter. The static create method wires a factory from a
 * module and its providers. The static proxy invokes the module method directly with ready values,
 * with no providers and no null check.
 */
package com.normetix.business.community.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.FarmExamplePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every dependency is resolved again on each get().
 */
public final class CommunityModule_ProvideFarmExamplePresenterFactory implements Factory<FarmExamplePresenter> {
  /**
   * Receiver of the provide call in get(). It is stored without a check, so a null module causes a
   * NullPointerException only once get() runs.
   */
  private final CommunityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<CommunityInteractor> interactorProvider;

  /**
   * Stores what it is given and calls no provider, so construction resolves nothing.
   */
  public CommunityModule_ProvideFarmExamplePresenterFactory(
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
   * Java evaluates the arguments left to right, context first and interactor last, and all before
   * the module method runs. If any provider throws, the module is skipped. A null return makes
   * checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public FarmExamplePresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return Preconditions.checkNotNull(
        module.provideFarmExamplePresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the public constructor, returned as the Factory interface type.
   */
  public static Factory<FarmExamplePresenter> create(
      CommunityModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProvideFarmExamplePresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, interactorProvider);
  }

  /** Proxies {@link CommunityModule#provideFarmExamplePresenter(Context, BaseView, UserInfoModel, CommunityInteractor)}. */
  public static FarmExamplePresenter proxyProvideFarmExamplePresenter(
      CommunityModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      CommunityInteractor communityInteractor) {
    // Bypasses the null check in get(), so a null from the module method reaches the caller as is.
    return instance.provideFarmExamplePresenter(context, view, userInfoModel, communityInteractor);
  }
}
