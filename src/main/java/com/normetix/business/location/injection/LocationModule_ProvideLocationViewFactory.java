/*
 * Hands the RegionView that LocationModule provides to whoever asks, querying the module again on
 * every get and refusing a null result.
 */
package com.normetix.business.location.injection;

import com.normetix.business.location.view.RegionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideLocationViewFactory implements Factory<RegionView> {
    private final LocationModule module;

    public LocationModule_ProvideLocationViewFactory(LocationModule module) {
        this.module = module;
    }

    @Override
    public RegionView get() {
        // A null view from the module throws NullPointerException here instead of flowing on into
        // the presenter factory that takes this view.
        return Preconditions.checkNotNull(
                module.provideLocationView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegionView> create(LocationModule module) {
        return new LocationModule_ProvideLocationViewFactory(module);
    }

    /** Proxies {@link LocationModule#provideLocationView()}. */
    public static RegionView proxyProvideLocationView(LocationModule instance) {
        // Unlike get, returns the module's value without any null check.
        return instance.provideLocationView();
    }
}
