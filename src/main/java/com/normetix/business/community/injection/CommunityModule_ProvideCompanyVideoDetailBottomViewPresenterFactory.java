/*
 * Supplies CompanyVideoDetailBottomViewPresenter instances through the Factory interface. It draws
 * a Context, a BaseView, a UserInfoModel and a CommunityInteractor from four providers and passes
 * them to CommunityModule.provideCompanyVideoDetailBottomViewPresenter. The static create method
 * builds a factory from a module and its providers. The static proxy calls the module method
 * directly with values already in hand, skipping the providers and the null check.
 */
package com.normetix.business.community.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.CompanyVideoDetailBottomViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every dependency is resolved again on each get().
 */
public final class CommunityModule_ProvideCompanyVideoDetailBottomViewPresenterFactory implements Factory<CompanyVideoDetailBottomViewPresenter> {
  /**
   * Receiver of the provide call in get(). There is no null check at assignment, so a null module
   * fails with a NullPointerException only when get() is called.
   */
  private final CommunityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<CommunityInteractor> interactorProvider;

  /**
   * Stores the module and the providers unchanged and calls none of them, so constructing the
   * factory resolves nothing.
   */
  public CommunityModule_ProvideCompanyVideoDetailBottomViewPresenterFactory(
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
   * before the module method. If one throws, the module is not reached. A null presenter is
   * rejected by checkNotNull with a NullPointerException carrying the message below.
   */
  @Override
  public CompanyVideoDetailBottomViewPresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return Preconditions.checkNotNull(
        module.provideCompanyVideoDetailBottomViewPresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface type.
   */
  public static Factory<CompanyVideoDetailBottomViewPresenter> create(
      CommunityModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProvideCompanyVideoDetailBottomViewPresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, interactorProvider);
  }

  /** Proxies {@link CommunityModule#provideCompanyVideoDetailBottomViewPresenter(Context, BaseView, UserInfoModel, CommunityInteractor)}. */
  public static CompanyVideoDetailBottomViewPresenter proxyProvideCompanyVideoDetailBottomViewPresenter(
      CommunityModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      CommunityInteractor communityInteractor) {
    // Skips the providers and the null check, so a null returned by the module reaches the caller
    // unchanged.
    return instance.provideCompanyVideoDetailBottomViewPresenter(context, view, userInfoModel, communityInteractor);
  }
}
