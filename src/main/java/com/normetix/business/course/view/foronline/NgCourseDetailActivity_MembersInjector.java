/*
 * Dagger injector that assigns NgCourseDetailActivity's presenter and userInfoModel fields, taking
 * each value from its own provider.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.course.presenter.NgCourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NgCourseDetailActivity_MembersInjector implements MembersInjector<NgCourseDetailActivity> {
  private final Provider<NgCourseDetailPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public NgCourseDetailActivity_MembersInjector(
      Provider<NgCourseDetailPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<NgCourseDetailActivity> create(
      Provider<NgCourseDetailPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new NgCourseDetailActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(NgCourseDetailActivity instance) {
    // Rejects a null target with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in field order on each injectMembers call; the fields must be
    // non-private for this same-package assignment to compile.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
