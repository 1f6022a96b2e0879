/*
 * Adapts UserModule.provideDiscoveryMainPresenter to the Provider interface. It stores the module
 * and four input providers. Each get reads the current value of every input and calls the module
 * method, so a new presenter is created per call. Whether the inputs are shared depends on the
 * providers passed in: the component passes cached context, view and interactor providers and an
 * uncached user info lookup. A null result is refused.
 */
package com.normetix.business.user.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.business.user.presenter.DiscoveryMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideDiscoveryMainPresenterFactory implements Factory<DiscoveryMainPresenter> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Stores the references without reading them. No input is fetched until get.
   */
  public UserModule_ProvideDiscoveryMainPresenterFactory(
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
  public DiscoveryMainPresenter get() {
    // Inputs are read in parameter order: context, view, user info, interactor. Any of these gets
    // may build or look up its own object. If the module returns null, NullPointerException is
    // thrown with this message.
    return Preconditions.checkNotNull(
        module.provideDiscoveryMainPresenter(
            contextProvider.get(),
            viewProvider.get(),
            userInfoProvider.get(),
            userInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that DaggerUserComponent.initialize uses. It is equal to calling the
   * constructor.
   */
  public static Factory<DiscoveryMainPresenter> create(
      UserModule module,
      Provider<Context> contextProvider,
      Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new UserModule_ProvideDiscoveryMainPresenterFactory(
        module, contextProvider, viewProvider, userInfoProvider, userInteractorProvider);
  }

  /** Proxies {@link UserModule#provideDiscoveryMainPresenter(Context, BaseView, UserInfoModel, UserInteractor)}. */
  public static DiscoveryMainPresenter proxyProvideDiscoveryMainPresenter(
      UserModule instance,
      Context context,
      BaseView view,
      UserInfoModel userInfoModel,
      UserInteractor userInteractor) {
    // Calls the module directly with the values given, bypassing the providers and the null check
    // in get.
    return instance.provideDiscoveryMainPresenter(context, view, userInfoModel, userInteractor);
  }
}
