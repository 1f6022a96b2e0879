/*
 * Dagger factory for TrainClassInteractor. get() fetches a TrainClassService from its provider and
 * passes it to TrainClassModule.provideTrainClassInteractor, refusing a null result; the presenter
 * factories of this module take their interactor from a provider like this one.
 */
package com.normetix.business.trainclass.injection;

import com.normetix.api.service.TrainClassService;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainClassModule_ProvideTrainClassInteractorFactory implements Factory<TrainClassInteractor> {
  private final TrainClassModule module;

  /**
   * Read on every get(), so a new interactor is built around whatever service the provider
   * currently supplies.
   */
  private final Provider<TrainClassService> trainClassServiceProvider;

  public TrainClassModule_ProvideTrainClassInteractorFactory(TrainClassModule module,
      Provider<TrainClassService> trainClassServiceProvider) {
    this.module = module;
    this.trainClassServiceProvider = trainClassServiceProvider;
  }

  @Override
  public TrainClassInteractor get() {
    // A null interactor from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTrainClassInteractor(trainClassServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainClassInteractor> create(TrainClassModule module,
      Provider<TrainClassService> trainClassServiceProvider) {
    return new TrainClassModule_ProvideTrainClassInteractorFactory(module, trainClassServiceProvider);
  }

  /** Proxies {@link TrainClassModule#provideTrainClassInteractor(TrainClassService)}. */
  public static TrainClassInteractor proxyProvideTrainClassInteractor(TrainClassModule instance,
      TrainClassService trainClassService) {
    // Returns the module's result as it is, with no null check.
    return instance.provideTrainClassInteractor(trainClassService);
  }
}
