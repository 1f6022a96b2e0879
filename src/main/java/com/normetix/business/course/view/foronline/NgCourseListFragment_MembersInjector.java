/*
 * Dagger members injector that sets the fragment's package-visible presenter field from a
 * Provider; create is a static factory for it.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.business.course.presenter.NgCourseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NgCourseListFragment_MembersInjector implements MembersInjector<NgCourseListFragment> {
  private final Provider<NgCourseListPresenter> presenterProvider;

  public NgCourseListFragment_MembersInjector(Provider<NgCourseListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NgCourseListFragment> create(
      Provider<NgCourseListPresenter> presenterProvider) {
    return new NgCourseListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NgCourseListFragment instance) {
    // Fails fast with a message on a null instance instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get, so whether fragments share a presenter depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }
}
