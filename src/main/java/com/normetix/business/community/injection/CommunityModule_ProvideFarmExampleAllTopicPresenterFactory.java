/*
 * Supplies FarmExampleAllTopicPresenter instances through the Factory interface. It gets a
 * Context, a BaseView, a UserInfoModel and a CommunityInteractor from four providers and hands
 * them to CommunityModule.provideFarmExampleAllTopicPresenter. The static create method wires a
 * factory from a module and its providers. The static proxy invokes the module method directly
 * with caller-supplied values and does no null check.
 */
package com.normetix.business.community.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.FarmExampleAllTopicPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every dependency is resolved again on each get().
 */
public final class CommunityModule_ProvideFarmExampleAllTopicPresenterFactory implements Factory<FarmExampleAllTopicPresenter> {
  /**
   * Receiver of the provide call in get(). It is stored unchecked, so a null module only shows up
   * as a NullPointerException once get() runs.
   */
  private final CommunityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<CommunityInteractor> interactorProvider;

  /**
   * Keeps references only and resolves nothing; each provider is first called inside get().
   */
  public CommunityModule_ProvideFarmExampleAllTopicPresenterFactory(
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
   * Arguments are evaluated left to right, so the context is fetched first and the interactor
   * last, all before the module method runs. A provider that throws stops the call before the
   * module is reached. A null result makes checkNotNull throw a NullPointerException with the
   * message below.
   */
  @Override
  public FarmExampleAllTopicPresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return Preconditions.checkNotNull(
        module.provideFarmExampleAllTopicPresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the public constructor, but the returned object is typed as the Factory
   * interface.
   */
  public static Factory<FarmExampleAllTopicPresenter> create(
      CommunityModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProvideFarmExampleAllTopicPresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, interactorProvider);
  }

  /** Proxies {@link CommunityModule#provideFarmExampleAllTopicPresenter(Context, BaseView, UserInfoModel, CommunityInteractor)}. */
  public static FarmExampleAllTopicPresenter proxyProvideFarmExampleAllTopicPresenter(
      CommunityModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      CommunityInteractor communityInteractor) {
    // Unlike get(), this path has no null check, so a null from the module method is passed
    // straight back.
    return instance.provideFarmExampleAllTopicPresenter(context, view, userInfoModel, communityInteractor);
  }
}
