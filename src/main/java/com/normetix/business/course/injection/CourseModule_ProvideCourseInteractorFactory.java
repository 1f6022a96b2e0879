/*
 * Dagger factory for the CourseInteractor binding: get resolves a CourseService from its provider
 * and hands it to CourseModule.provideCourseInteractor. It caches nothing itself, so each get
 * builds a new interactor.
 */
package com.normetix.business.course.injection;

import com.normetix.api.service.CourseService;
import com.normetix.business.course.interactor.CourseInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseModule_ProvideCourseInteractorFactory implements Factory<CourseInteractor> {
  private final CourseModule module;

  private final Provider<CourseService> serviceProvider;

  public CourseModule_ProvideCourseInteractorFactory(CourseModule module, Provider<CourseService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CourseInteractor get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, since it is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideCourseInteractor(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseInteractor> create(CourseModule module, Provider<CourseService> serviceProvider) {
    return new CourseModule_ProvideCourseInteractorFactory(module, serviceProvider);
  }

  /** Proxies {@link CourseModule#provideCourseInteractor(CourseService)}. */
  public static CourseInteractor proxyProvideCourseInteractor(CourseModule instance, CourseService serivce) {
    // Calls the module directly with a service already in hand, skipping both the provider and the
    // null check.
    return instance.provideCourseInteractor(serivce);
  }
}
