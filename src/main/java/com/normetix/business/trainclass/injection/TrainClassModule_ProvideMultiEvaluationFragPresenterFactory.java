/*
 * Dagger factory for MultiEvaluationFragPresenter. Each get() draws a view, the global user info,
 * a Context and a TrainClassInteractor from four providers and passes them to
 * TrainClassModule.provideMultiEvaluationFragPresenter, rejecting a null result. The static create
 * and proxy methods offer the same construction through a new factory or straight through a module
 * instance.
 */
package com.normetix.business.trainclass.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.presenter.MultiEvaluationFragPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: every get() calls the module again, so a single shared presenter exists
 * only if the component wraps this factory in a caching provider.
 */
public final class TrainClassModule_ProvideMultiEvaluationFragPresenterFactory implements Factory<MultiEvaluationFragPresenter> {
  private final TrainClassModule module;

  /**
   * Yields the view the presenter reports to, typed as the base view interface.
   */
  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> globalUserInfoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TrainClassInteractor> interactorProvider;

  public TrainClassModule_ProvideMultiEvaluationFragPresenterFactory(TrainClassModule module,
      Provider<BaseView> viewProvider, Provider<UserInfoModel> globalUserInfoProvider,
      Provider<Context> contextProvider, Provider<TrainClassInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.globalUserInfoProvider = globalUserInfoProvider;
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MultiEvaluationFragPresenter get() {
    // All four providers are asked on every call, in argument order, before the module method
    // runs; a null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMultiEvaluationFragPresenter(viewProvider.get(), globalUserInfoProvider.get(), contextProvider.get(), interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultiEvaluationFragPresenter> create(TrainClassModule module,
      Provider<BaseView> viewProvider, Provider<UserInfoModel> globalUserInfoProvider,
      Provider<Context> contextProvider, Provider<TrainClassInteractor> interactorProvider) {
    return new TrainClassModule_ProvideMultiEvaluationFragPresenterFactory(module, viewProvider, globalUserInfoProvider, contextProvider, interactorProvider);
  }

  /** Proxies {@link TrainClassModule#provideMultiEvaluationFragPresenter(BaseView, UserInfoModel, Context, TrainClassInteractor)}. */
  public static MultiEvaluationFragPresenter proxyProvideMultiEvaluationFragPresenter(TrainClassModule instance,
      BaseView view, UserInfoModel globalUserInfo, Context context, TrainClassInteractor interactor) {
    // Passes the arguments straight to the module and returns its result with no null check.
    return instance.provideMultiEvaluationFragPresenter(view, globalUserInfo, context, interactor);
  }
}
