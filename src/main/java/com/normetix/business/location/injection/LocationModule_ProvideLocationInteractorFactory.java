/*
 * Adapts LocationModule.provideLocationInteractor into a Factory. Each get first pulls a
 * LocationService from its provider, then calls the module, and rejects a null result with the
 * message shown. The component obtains this factory through create and wraps it in DoubleCheck,
 * which is where the single-instance caching comes from.
 */
package com.normetix.business.location.injection;

import com.normetix.api.service.LocationService;
import com.normetix.business.location.interactor.LocationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationInteractorFactory
        implements Factory<LocationInteractor> {
    private final LocationModule module;
    private final Provider<LocationService> serviceProvider;

    public LocationModule_ProvideLocationInteractorFactory(
            LocationModule module, Provider<LocationService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public LocationInteractor get() {
        // Every get calls the module again, so without the outer caching each call would build a
        // new LocationInteractorImpl.
        return Preconditions.checkNotNull(
                module.provideLocationInteractor(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationInteractor> create(
            LocationModule module, Provider<LocationService> serviceProvider) {
        return new LocationModule_ProvideLocationInteractorFactory(module, serviceProvider);
    }

    /** Proxies {@link LocationModule#provideLocationInteractor(LocationService)}. */
    public static LocationInteractor proxyProvideLocationInteractor(
            LocationModule instance, LocationService service) {
        // Calls the module directly, with no provider lookup and no null check.
        return instance.provideLocationInteractor(service);
    }
}
