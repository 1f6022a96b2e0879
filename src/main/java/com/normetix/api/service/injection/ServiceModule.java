/*
 * Dagger module that turns the shared Retrofit instance into one proxy per API interface. Each
 * @Provides method calls retrofit.create with its interface, and the matching generated factory
 * calls that method. Because every binding is @ActivityScope, a component of that scope reuses one
 * proxy per interface rather than creating one per injection.
 */
package com.normetix.api.service.injection;

import com.normetix.api.service.CloudService;
import com.normetix.api.service.CommunityService;
import com.normetix.api.service.CourseService;
import com.normetix.api.service.LocationService;
import com.normetix.api.service.ProFarmerService;
import com.normetix.api.service.ShortVideoService;
import com.normetix.api.service.StatisticalService;
import com.normetix.api.service.TrainClassService;
import com.normetix.api.service.UserService;
import com.normetix.base.injection.ActivityScope;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Holds no state. The Retrofit argument comes from whichever component binds it, so the base URL,
 * converters and call adapters are set there.
 */
@Module
public class ServiceModule {

    @Provides
    @ActivityScope
    CommunityService provideCommunityService(Retrofit retrofit) {
        // create throws an IllegalArgumentException if the class is not an interface. Errors in a
        // method's annotations only surface when that method is first invoked, unless the Retrofit
        // instance validates eagerly.
        return retrofit.create(CommunityService.class);
    }

    @Provides
    @ActivityScope
    UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    @Provides
    @ActivityScope
    CloudService provideCloudService(Retrofit retrofit) {
        return retrofit.create(CloudService.class);
    }

    @Provides
    @ActivityScope
    CourseService provideCourseService(Retrofit retrofit) {
        return retrofit.create(CourseService.class);
    }

    @Provides
    @ActivityScope
    LocationService provideLocationService(Retrofit retrofit) {
        return retrofit.create(LocationService.class);
    }

    @Provides
    @ActivityScope
    ProFarmerService provideProFarmerService(Retrofit retrofit) {
        return retrofit.create(ProFarmerService.class);
    }

    @Provides
    @ActivityScope
    StatisticalService provideStatisticalService(Retrofit retrofit) {
        return retrofit.create(StatisticalService.class);
    }

    @Provides
    @ActivityScope
    TrainClassService provideTrainClassService(Retrofit retrofit) {
        return retrofit.create(TrainClassService.class);
    }

    @Provides
    @ActivityScope
    ShortVideoService provideShortVideoService(Retrofit retrofit) {
        // ShortVideoService declares no methods, so this proxy offers nothing to call.
        return retrofit.create(ShortVideoService.class);
    }
}
