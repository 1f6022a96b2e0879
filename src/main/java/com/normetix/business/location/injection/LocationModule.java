/*
 * Supplies the location bindings: the RegionView given to its constructor, one activity-scoped
 * LocationInteractorImpl built on the LocationService, and a new LocationToolPresenter on each
 * request, combining the two.
 */
package com.normetix.business.location.injection;

import com.normetix.api.service.LocationService;
import com.normetix.base.injection.ActivityScope;
import com.normetix.business.location.interactor.LocationInteractor;
import com.normetix.business.location.interactor.LocationInteractorImpl;
import com.normetix.business.location.presenter.LocationToolPresenter;
import com.normetix.business.location.view.RegionView;

import dagger.Module;
import dagger.Provides;

/**
 * Description: Dagger2 Injection
 */
@Module
public class LocationModule {
    /**
     * Set only by the constructor and handed out as is by provideLocationView.
     */
    private RegionView view;

    public LocationModule(RegionView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LocationInteractor provideLocationInteractor(LocationService service) {
        return new LocationInteractorImpl(service);
    }

    @Provides
    RegionView provideLocationView() {
        return this.view;
    }

    @Provides
    LocationToolPresenter provideLocationToolPresenter(RegionView view, LocationInteractor interactor) {
        // The presenter's constructor takes the interactor first and the view second, the reverse
        // of this method's parameter order.
        return new LocationToolPresenter(interactor, view);
    }
}
