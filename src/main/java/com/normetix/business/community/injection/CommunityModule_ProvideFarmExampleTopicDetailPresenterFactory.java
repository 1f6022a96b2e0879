/*
 * Supplies FarmExampleTopicDetailPresenter instances through the Factory interface. It pulls a
 * Context, a BaseView, a UserInfoModel and a CommunityInteractor from four providers and hands
 * them to CommunityModule.provideFarmExampleTopicDetailPresenter. The static create method builds
 * a factory from a module and its providers. The static proxy calls the module method directly
 * with values already in hand, skipping the providers and the null check.
 */
package com.normetix.business.community.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.FarmExampleTopicDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every dependency is resolved again on each get().
 */
public final class CommunityModule_ProvideFarmExampleTopicDetailPresenterFactory implements Factory<FarmExampleTopicDetailPresenter> {
  /**
   * Receiver of the provide call in get(). It is assigned without a null check, so a null module
   * fails with a NullPointerException only when get() runs.
   */
  private final CommunityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<CommunityInteractor> interactorProvider;

  /**
   * Keeps the references and calls no provider, so each dependency is resolved only inside get().
   */
  public CommunityModule_ProvideFarmExampleTopicDetailPresenterFactory(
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
   * The four provider calls happen in argument order, context, view, user info and then
   * interactor, before the module method. An exception in any of them prevents the module call. A
   * null presenter is turned into a NullPointerException with the message below.
   */
  @Override
  public FarmExampleTopicDetailPresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return Preconditions.checkNotNull(
        module.provideFarmExampleTopicDetailPresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor; the return type is the Factory interface.
   */
  public static Factory<FarmExampleTopicDetailPresenter> create(
      CommunityModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProvideFarmExampleTopicDetailPresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, interactorProvider);
  }

  /** Proxies {@link CommunityModule#provideFarmExampleTopicDetailPresenter(Context, BaseView, UserInfoModel, CommunityInteractor)}. */
  public static FarmExampleTopicDetailPresenter proxyProvideFarmExampleTopicDetailPresenter(
      CommunityModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      CommunityInteractor communityInteractor) {
    // No null check here: a null returned by the module method passes straight back to the caller.
    return instance.provideFarmExampleTopicDetailPresenter(context, view, userInfoModel, communityInteractor);
  }
}
