/*
 * Supplies LocationToolPresenter instances by calling LocationModule.provideLocationToolPresenter
 * with a view and an interactor, both taken from their providers on every get. Nothing is cached
 * here, so each get builds a new presenter unless the module or the providers reuse objects.
 * Reuse, if wanted, comes from wrapping this factory, for example in DoubleCheck.
 */
package com.normetix.business.location.injection;

import com.normetix.business.location.interactor.LocationInteractor;
import com.normetix.business.location.presenter.LocationToolPresenter;
import com.normetix.business.location.view.RegionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationToolPresenterFactory
        implements Factory<LocationToolPresenter> {
    private final LocationModule module;
    private final Provider<RegionView> viewProvider;
    private final Provider<LocationInteractor> interactorProvider;

    public LocationModule_ProvideLocationToolPresenterFactory(
            LocationModule module,
            Provider<RegionView> viewProvider,
            Provider<LocationInteractor> interactorProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public LocationToolPresenter get() {
        // Both providers are asked again on each call, and a null result from the module method
        // turns into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideLocationToolPresenter(viewProvider.get(), interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationToolPresenter> create(
            LocationModule module,
            Provider<RegionView> viewProvider,
            Provider<LocationInteractor> interactorProvider) {
        return new LocationModule_ProvideLocationToolPresenterFactory(
                module, viewProvider, interactorProvider);
    }

    /** Proxies {@link LocationModule#provideLocationToolPresenter(RegionView, LocationInteractor)}. */
    public static LocationToolPresenter proxyProvideLocationToolPresenter(
            LocationModule instance, RegionView view, LocationInteractor interactor) {
        // Calls the module directly with the given arguments, skipping both the providers and the
        // null check that get applies.
        return instance.provideLocationToolPresenter(view, interactor);
    }
}
