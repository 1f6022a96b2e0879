/*
 * Sets the fragment's injected presenter and userInfoModel fields from two Dagger Providers. Each
 * injectMembers call fetches new values through Provider.get.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.course.presenter.NgCourseMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NgCourseMainFragment_MembersInjector implements MembersInjector<NgCourseMainFragment> {
  private final Provider<NgCourseMainPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public NgCourseMainFragment_MembersInjector(
      Provider<NgCourseMainPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<NgCourseMainFragment> create(
      Provider<NgCourseMainPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new NgCourseMainFragment_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  @Override
  public void injectMembers(NgCourseMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
