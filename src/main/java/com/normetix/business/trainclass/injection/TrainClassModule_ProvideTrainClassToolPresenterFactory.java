/*
 * Dagger factory for TrainClassToolPresenter. get() takes a TrainClassInteractor from its provider
 * and passes it to TrainClassModule.provideTrainClassToolPresenter, so this presenter sits one
 * step after the interactor factory.
 */
package com.normetix.business.trainclass.injection;

import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.presenter.TrainClassToolPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainClassModule_ProvideTrainClassToolPresenterFactory implements Factory<TrainClassToolPresenter> {
  private final TrainClassModule module;

  /**
   * Queried once per get(); a shared interactor results only if this provider is scoped.
   */
  private final Provider<TrainClassInteractor> interactorProvider;

  public TrainClassModule_ProvideTrainClassToolPresenterFactory(TrainClassModule module,
      Provider<TrainClassInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TrainClassToolPresenter get() {
    // The module is called anew each time; a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideTrainClassToolPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainClassToolPresenter> create(TrainClassModule module,
      Provider<TrainClassInteractor> interactorProvider) {
    return new TrainClassModule_ProvideTrainClassToolPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link TrainClassModule#provideTrainClassToolPresenter(TrainClassInteractor)}. */
  public static TrainClassToolPresenter proxyProvideTrainClassToolPresenter(
      TrainClassModule instance, TrainClassInteractor interactor) {
    // Module call that skips the null check done in get().
    return instance.provideTrainClassToolPresenter(interactor);
  }
}
