/*
 * Dagger factory for AppTimeRecordPresenter. Each get() asks its provider for a
 * StatisticalInteractor and passes it to StatisticalModule.provideTimeRecordPresenter, so the
 * presenter is built on top of the interactor factory's output.
 */
package com.normetix.business.statistical.injection;

import com.normetix.business.statistical.interactor.StatisticalInteractor;
import com.normetix.business.statistical.presenter.AppTimeRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module again on every get(); caching is left to the DoubleCheck the component may add.
 */
public final class StatisticalModule_ProvideTimeRecordPresenterFactory implements Factory<AppTimeRecordPresenter> {
  private final StatisticalModule module;

  /**
   * Queried once for each presenter built, so presenters share an interactor only if this provider
   * returns the same one.
   */
  private final Provider<StatisticalInteractor> interactorProvider;

  public StatisticalModule_ProvideTimeRecordPresenterFactory(StatisticalModule module, Provider<StatisticalInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AppTimeRecordPresenter get() {
    // The interactor is fetched before the module runs; a null presenter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTimeRecordPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppTimeRecordPresenter> create(StatisticalModule module, Provider<StatisticalInteractor> interactorProvider) {
    return new StatisticalModule_ProvideTimeRecordPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link StatisticalModule#provideTimeRecordPresenter(StatisticalInteractor)}. */
  public static AppTimeRecordPresenter proxyProvideTimeRecordPresenter(StatisticalModule instance, StatisticalInteractor statisticalInteractor) {
    // Direct module call; a null result is returned as it is.
    return instance.provideTimeRecordPresenter(statisticalInteractor);
  }
}
