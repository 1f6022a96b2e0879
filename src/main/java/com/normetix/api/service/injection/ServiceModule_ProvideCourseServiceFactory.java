/*
 * Dagger factory that builds a CourseService on each get call. It passes the Retrofit from its
 * provider to ServiceModule.provideCourseService. Holding one instance per activity scope is left
 * to the component that wraps this factory.
 */
package com.normetix.api.service.injection;

import com.normetix.api.service.CourseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCourseServiceFactory implements Factory<CourseService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCourseServiceFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CourseService get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideCourseService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseService> create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCourseServiceFactory(module, retrofitProvider);
  }
}
