/*
 * Injects CourseExamPageActivity's presenter and userInfoModel fields from two providers passed to
 * the constructor or to create.
 */
package com.normetix.business.course.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.course.presenter.CourseExamPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseExamPageActivity_MembersInjector implements MembersInjector<CourseExamPageActivity> {
  private final Provider<CourseExamPagePresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public CourseExamPageActivity_MembersInjector(
      Provider<CourseExamPagePresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<CourseExamPageActivity> create(
      Provider<CourseExamPagePresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new CourseExamPageActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(CourseExamPageActivity instance) {
    // A null target fails at once, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again, so what an injection receives depends on their scope.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
