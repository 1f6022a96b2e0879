/*
 * Fills the two injected fields of NgCourseEvaluateFragment from Dagger providers. create builds
 * the injector from one provider per field. injectMembers rejects a null fragment with
 * NullPointerException, then calls get on each provider once, so the fragment holds whatever
 * instance each provider returns at that moment.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.course.presenter.CourseEvaluationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NgCourseEvaluateFragment_MembersInjector implements MembersInjector<NgCourseEvaluateFragment> {
  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<CourseEvaluationPresenter> presenterProvider;

  public NgCourseEvaluateFragment_MembersInjector(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<CourseEvaluationPresenter> presenterProvider) {
    this.userInfoModelProvider = userInfoModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NgCourseEvaluateFragment> create(
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<CourseEvaluationPresenter> presenterProvider) {
    return new NgCourseEvaluateFragment_MembersInjector(userInfoModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NgCourseEvaluateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must not be private in the fragment.
    instance.userInfoModel = userInfoModelProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
