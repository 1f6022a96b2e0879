/*
 * Dagger member injector that fills NgCourseCategorySelectActivity's presenter and userInfoModel
 * fields from two providers held since construction.
 */
package com.normetix.business.course.view;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.course.presenter.NgCourseCategorySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NgCourseCategorySelectActivity_MembersInjector implements MembersInjector<NgCourseCategorySelectActivity> {
  private final Provider<NgCourseCategorySelectPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public NgCourseCategorySelectActivity_MembersInjector(
      Provider<NgCourseCategorySelectPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  /**
   * Static factory that does the same as the constructor and keeps both providers for later
   * injectMembers calls.
   */
  public static MembersInjector<NgCourseCategorySelectActivity> create(
      Provider<NgCourseCategorySelectPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new NgCourseCategorySelectActivity_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  /**
   * Rejects a null target with NullPointerException before either provider is touched; otherwise
   * each field receives whatever its provider's get returns, presenter first and then
   * userInfoModel.
   */
  @Override
  public void injectMembers(NgCourseCategorySelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
