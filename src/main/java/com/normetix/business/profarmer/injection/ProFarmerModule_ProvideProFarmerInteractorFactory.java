/*
 * Wraps ProFarmerModule.provideProFarmerInteractor as a Factory. get resolves the service provider
 * and asks the module for an interactor on every call. This class keeps no instance itself, so
 * each get returns a newly built ProFarmerInteractorImpl.
 */
package com.normetix.business.profarmer.injection;

import com.normetix.api.service.ProFarmerService;
import com.normetix.business.profarmer.interactor.ProFarmerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProFarmerModule_ProvideProFarmerInteractorFactory implements Factory<ProFarmerInteractor> {
  private final ProFarmerModule module;

  private final Provider<ProFarmerService> serviceProvider;

  public ProFarmerModule_ProvideProFarmerInteractorFactory(ProFarmerModule module,
      Provider<ProFarmerService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProFarmerInteractor get() {
    // A null interactor from the module fails right here with NullPointerException and the given
    // message, rather than later inside a presenter.
    return Preconditions.checkNotNull(module.provideProFarmerInteractor(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProFarmerInteractor> create(ProFarmerModule module,
      Provider<ProFarmerService> serviceProvider) {
    return new ProFarmerModule_ProvideProFarmerInteractorFactory(module, serviceProvider);
  }

  /** Proxies {@link ProFarmerModule#provideProFarmerInteractor(ProFarmerService)}. */
  public static ProFarmerInteractor proxyProvideProFarmerInteractor(ProFarmerModule instance,
      ProFarmerService service) {
    // Calls the module without the null check that get applies.
    return instance.provideProFarmerInteractor(service);
  }
}
