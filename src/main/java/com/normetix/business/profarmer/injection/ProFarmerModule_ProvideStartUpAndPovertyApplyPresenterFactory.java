/*
 * Adapts ProFarmerModule.provideStartUpAndPovertyApplyPresenter to the Factory interface. The
 * context, view, user info and interactor providers are held unresolved and are queried only
 * inside get. Each call therefore produces a new presenter wired to the instances current at that
 * moment. create wraps the constructor, and the static proxy reaches the module directly,
 * bypassing providers and the null check.
 */
package com.normetix.business.profarmer.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.profarmer.interactor.ProFarmerInteractor;
import com.normetix.business.profarmer.presenter.StartUpAndPovertyApplyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProFarmerModule_ProvideStartUpAndPovertyApplyPresenterFactory implements Factory<StartUpAndPovertyApplyPresenter> {
  /**
   * The module whose provide method builds the presenter; it is called on every get.
   */
  private final ProFarmerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<ProFarmerInteractor> proFarmerInteractorProvider;

  public ProFarmerModule_ProvideStartUpAndPovertyApplyPresenterFactory(ProFarmerModule module,
      Provider<Context> contextProvider, Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<ProFarmerInteractor> proFarmerInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.userInfoModelProvider = userInfoModelProvider;
    this.proFarmerInteractorProvider = proFarmerInteractorProvider;
  }

  /**
   * Providers are resolved in the order context, view, user info, interactor, matching the module
   * method's parameters. A null result becomes a NullPointerException carrying the given message
   * instead of an injected null.
   */
  @Override
  public StartUpAndPovertyApplyPresenter get() {
    return Preconditions.checkNotNull(
        module.provideStartUpAndPovertyApplyPresenter(contextProvider.get(), viewProvider.get(), userInfoModelProvider.get(), proFarmerInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call yields a new factory with no cached presenter, so repeated gets on it keep building
   * new presenters.
   */
  public static Factory<StartUpAndPovertyApplyPresenter> create(ProFarmerModule module,
      Provider<Context> contextProvider, Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<ProFarmerInteractor> proFarmerInteractorProvider) {
    return new ProFarmerModule_ProvideStartUpAndPovertyApplyPresenterFactory(module, contextProvider, viewProvider, userInfoModelProvider, proFarmerInteractorProvider);
  }

  /** Proxies {@link ProFarmerModule#provideStartUpAndPovertyApplyPresenter(Context, BaseView, UserInfoModel, ProFarmerInteractor)}. */
  public static StartUpAndPovertyApplyPresenter proxyProvideStartUpAndPovertyApplyPresenter(ProFarmerModule instance,
      Context context, BaseView view, UserInfoModel userInfoModel, ProFarmerInteractor proFarmerInteractor) {
    // Calls the module directly; unlike get, a null result is not checked here.
    return instance.provideStartUpAndPovertyApplyPresenter(context, view, userInfoModel, proFarmerInteractor);
  }
}
