/*
 * Builds the location feature's object graph and injects a LocationTool from it. The Builder
 * requires a LocationModule and an AppComponent, and creates a ServiceModule itself when none is
 * given. initialize then chains the providers: Retrofit from the AppComponent feeds the
 * LocationService factory, the service feeds the interactor factory, and the interactor plus the
 * module's view feed the presenter factory that the LocationTool injector uses. The service and
 * the interactor are cached once per component, while the view and presenter providers call the
 * module again on every get.
 */
package com.normetix.business.location.injection;

import com.normetix.api.service.LocationService;
import com.normetix.api.service.injection.ServiceModule;
import com.normetix.api.service.injection.ServiceModule_ProvideLocationServiceFactory;
import com.normetix.base.injection.AppComponent;
import com.normetix.business.location.interactor.LocationInteractor;
import com.normetix.business.location.presenter.LocationToolPresenter;
import com.normetix.business.location.tool.LocationTool;
import com.normetix.business.location.tool.LocationTool_MembersInjector;
import com.normetix.business.location.view.RegionView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLocationComponent implements LocationComponent {
    /**
     * Each provider and the injector is assigned only in initialize, which the constructor runs
     * before the component is returned from build.
     */
    private MembersInjector<LocationTool> locationToolMembersInjector;
    private Provider<RegionView> provideLocationViewProvider;
    private Provider<LocationService> provideLocationServiceProvider;
    private Provider<LocationInteractor> provideLocationInteractorProvider;
    private Provider<Retrofit> getRetrofitProvider;
    private Provider<LocationToolPresenter> provideLocationToolPresenterProvider;

    private DaggerLocationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Calls provideLocationView on each get, which returns the RegionView passed to the
        // LocationModule constructor.
        this.provideLocationViewProvider =
                LocationModule_ProvideLocationViewFactory.create(builder.locationModule);
        // Retrofit is not built here: each get asks the AppComponent again, and a null answer
        // fails at once with the message below instead of reaching the service factory.
        this.getRetrofitProvider =
                new Factory<Retrofit>() {
                    // Reads the builder's AppComponent once, when this factory is created, so the
                    // factory does not go back to the builder on later gets.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Retrofit get() {
                        return Preconditions.checkNotNull(
                                appComponent.getRetrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // DoubleCheck keeps the first LocationService it creates, so every consumer in this
        // component shares it. getRetrofitProvider must already be assigned above, or this factory
        // would receive null.
        this.provideLocationServiceProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideLocationServiceFactory.create(
                                builder.serviceModule, getRetrofitProvider));
        // Cached the same way, so every presenter from this component shares one interactor. It
        // must follow the service provider it takes.
        this.provideLocationInteractorProvider =
                DoubleCheck.provider(
                        LocationModule_ProvideLocationInteractorFactory.create(
                                builder.locationModule, provideLocationServiceProvider));
        // Not cached: each get builds a new LocationToolPresenter from the shared interactor and
        // the module's view.
        this.provideLocationToolPresenterProvider =
                LocationModule_ProvideLocationToolPresenterFactory.create(
                        builder.locationModule,
                        provideLocationViewProvider,
                        provideLocationInteractorProvider);
        this.locationToolMembersInjector =
                LocationTool_MembersInjector.create(provideLocationToolPresenterProvider);
    }

    @Override
    public void inject(LocationTool locationTool) {
        // Writes a presenter into the tool's @Inject field on each call, so a second inject gives
        // the tool a new presenter that shares the same interactor.
        locationToolMembersInjector.injectMembers(locationTool);
    }

    public static final class Builder {
        private LocationModule locationModule;
        private ServiceModule serviceModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks run in this order: a missing LocationModule throws first, a missing ServiceModule
         * is replaced by a new no-arg instance, and then a missing AppComponent throws. For
         * example, builder().appComponent(c).build() fails on the LocationModule check.
         */
        public LocationComponent build() {
            if (locationModule == null) {
                throw new IllegalStateException(
                        LocationModule.class.getCanonicalName() + " must be set");
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLocationComponent(this);
        }

        /**
         * Each setter rejects null immediately rather than leaving it to build, and returns this
         * so calls can be chained.
         */
        public Builder locationModule(LocationModule locationModule) {
            this.locationModule = Preconditions.checkNotNull(locationModule);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
