/*
 * Fills NgCourseSearchActivity's two injected fields from the providers it holds. create only
 * wraps the constructor. injectMembers throws on a null instance and otherwise asks each provider
 * once per call, assigning the presenter first and then the user info model. It can set the fields
 * directly because they are package-private and this class shares their package.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.course.presenter.NgCourseSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NgCourseSearchActivity_MembersInjector
    implements MembersInjector<NgCourseSearchActivity> {
  private final Provider<NgCourseSearchPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public NgCourseSearchActivity_MembersInjector(Provider<NgCourseSearchPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<NgCourseSearchActivity> create(
      Provider<NgCourseSearchPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new NgCourseSearchActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(NgCourseSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
