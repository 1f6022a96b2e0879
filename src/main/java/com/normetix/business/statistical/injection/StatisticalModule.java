/*
 * Supplies the statistical interactor over the service and a presenter over that interactor.
 */
package com.normetix.business.statistical.injection;

import com.normetix.api.service.StatisticalService;
import com.normetix.base.injection.ActivityScope;
import com.normetix.business.statistical.interactor.StatisticalInteractor;
import com.normetix.business.statistical.interactor.StatisticalInteractorImpl;
import com.normetix.business.statistical.presenter.AppTimeRecordPresenter;

import dagger.Module;
import dagger.Provides;

@Module()
public class StatisticalModule {

    /**
     * Scoped, so within one component every caller gets the same interactor instance.
     */
    @ActivityScope
    @Provides()
    StatisticalInteractor provideNewsInteractor(StatisticalService service){
        return new StatisticalInteractorImpl(service);
    }

    /**
     * Unscoped, so a new presenter is created per request, each sharing the scoped interactor.
     */
    @Provides
    AppTimeRecordPresenter provideTimeRecordPresenter(StatisticalInteractor interactor){
        return new AppTimeRecordPresenter(interactor);
    }

}
