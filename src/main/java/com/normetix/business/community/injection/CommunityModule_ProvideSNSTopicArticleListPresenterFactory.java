/*
 * Supplies SNSTopicArticleListPresenter instances through the Factory interface. It draws a
 * Context, a BaseView, a UserInfoModel and a CommunityInteractor from four providers and passes
 * them to CommunityModule.provideSNSTopicArticleListPresenter. The static create method wires a
 * factory from a module and its providers. The static proxy invokes the module method directly
 * with values already in hand, bypassing the providers and the null check.
 */
package com.normetix.business.community.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.presenter.SNSTopicArticleListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every dependency is resolved again on each get().
 */
public final class CommunityModule_ProvideSNSTopicArticleListPresenterFactory implements Factory<SNSTopicArticleListPresenter> {
  /**
   * Receiver of the provide call in get(). It is stored without a check, so a null module fails
   * with a NullPointerException only when get() is called.
   */
  private final CommunityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<CommunityInteractor> interactorProvider;

  /**
   * Only keeps the references; no provider is called until get().
   */
  public CommunityModule_ProvideSNSTopicArticleListPresenterFactory(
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
   * Java evaluates the arguments left to right, context first and interactor last, and all of them
   * before the module method runs. A provider that throws prevents the module call. A null return
   * is rejected by checkNotNull with a NullPointerException carrying the message below.
   */
  @Override
  public SNSTopicArticleListPresenter get() {
    // Each call builds a new presenter from fresh provider values.
    return Preconditions.checkNotNull(
        module.provideSNSTopicArticleListPresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the public constructor, but the result is typed as the Factory interface.
   */
  public static Factory<SNSTopicArticleListPresenter> create(
      CommunityModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CommunityInteractor> interactorProvider) {
    return new CommunityModule_ProvideSNSTopicArticleListPresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, interactorProvider);
  }

  /** Proxies {@link CommunityModule#provideSNSTopicArticleListPresenter(Context, BaseView, UserInfoModel, CommunityInteractor)}. */
  public static SNSTopicArticleListPresenter proxyProvideSNSTopicArticleListPresenter(
      CommunityModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      CommunityInteractor communityInteractor) {
    // This path has no null check, so a null presenter from the module method is passed straight
    // back to the caller.
    return instance.provideSNSTopicArticleListPresenter(context, view, userInfoModel, communityInteractor);
  }
}
