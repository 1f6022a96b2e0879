/*
 * Turns UserModule.provideUserInfoToolPresenter into a Provider. It keeps the module and one
 * provider for each of the four inputs, and each get builds a fresh UserInfoToolPresenter from
 * their current values. No instance is cached here, so repeated injections never share a presenter
 * unless a caller wraps this factory. Sharing of context, view and interactor comes from the
 * providers the component hands in. A null presenter is rejected.
 */
package com.normetix.business.user.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.business.user.presenter.UserInfoToolPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserInfoToolPresenterFactory implements Factory<UserInfoToolPresenter> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Only saves the module and providers. Nothing is fetched or built until get is called.
   */
  public UserModule_ProvideUserInfoToolPresenterFactory(
      UserModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.userInfoProvider = userInfoProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public UserInfoToolPresenter get() {
    // Fetches context, view, user info and interactor in that order on each call, then builds the
    // presenter. A null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideUserInfoToolPresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            userInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by DaggerUserComponent to create the provider behind UserInfoTool injection. It returns
   * the same object the constructor would.
   */
  public static Factory<UserInfoToolPresenter> create(
      UserModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new UserModule_ProvideUserInfoToolPresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, userInteractorProvider);
  }

  /** Proxies {@link UserModule#provideUserInfoToolPresenter(Context, BaseView, UserInfoModel, UserInteractor)}. */
  public static UserInfoToolPresenter proxyProvideUserInfoToolPresenter(
      UserModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      UserInteractor userInteractor) {
    // Direct call to the module with caller-supplied values. Unlike get, it uses no providers and
    // checks nothing for null.
    return instance.provideUserInfoToolPresenter(context, view, userInfoModel, userInteractor);
  }
}
