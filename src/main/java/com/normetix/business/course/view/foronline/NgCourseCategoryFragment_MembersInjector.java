/*
 * Dagger injector that sets the fragment's presenter and userInfoModel fields from two providers.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.model.UserInfoModel;
import com.normetix.business.course.presenter.NgCourseCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NgCourseCategoryFragment_MembersInjector implements MembersInjector<NgCourseCategoryFragment> {
  private final Provider<NgCourseCategoryPresenter> presenterProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  public NgCourseCategoryFragment_MembersInjector(
      Provider<NgCourseCategoryPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoModelProvider = userInfoModelProvider;
  }

  public static MembersInjector<NgCourseCategoryFragment> create(
      Provider<NgCourseCategoryPresenter> presenterProvider,
      Provider<UserInfoModel> userInfoModelProvider) {
    return new NgCourseCategoryFragment_MembersInjector(presenterProvider, userInfoModelProvider);
  }

  /**
   * Each call asks both providers again, so whether instances are shared depends on how those
   * providers are scoped.
   */
  @Override
  public void injectMembers(NgCourseCategoryFragment instance) {
    // A null target fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the target fields are package-private and this class sits in
    // the same package.
    instance.presenter = presenterProvider.get();
    instance.userInfoModel = userInfoModelProvider.get();
  }
}
