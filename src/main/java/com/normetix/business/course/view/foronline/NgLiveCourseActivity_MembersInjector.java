/*
 * Dagger MembersInjector for NgLiveCourseActivity: it keeps one provider per @Inject field. On
 * each injectMembers call it fetches a value from each provider and writes it into the activity's
 * package-private presenter and userInfoModel fields.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.course.presenter.NgCourseLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NgLiveCourseActivity_MembersInjector implements MembersInjector<NgLiveCourseActivity> {
  private final Provider<NgCourseLivePresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public NgLiveCourseActivity_MembersInjector(Provider<NgCourseLivePresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<NgLiveCourseActivity> create(
      Provider<NgCourseLivePresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new NgLiveCourseActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(NgLiveCourseActivity instance) {
    // A null activity fails at once with a NullPointerException instead of on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew; whether that yields a new object depends on their
    // bindings.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
