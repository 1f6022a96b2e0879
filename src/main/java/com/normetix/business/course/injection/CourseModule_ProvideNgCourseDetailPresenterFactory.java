/*
 * Dagger factory for NgCourseDetailPresenter. It holds the module and one Provider per parameter
 * of provideNgCourseDetailPresenter; each get pulls a value from every provider and passes them to
 * the module, so nothing is cached and each call yields a new presenter. create and the
 * constructor do the same thing; the static proxy calls the module with values the caller already
 * has.
 */
package com.normetix.business.course.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.presenter.NgCourseDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseModule_ProvideNgCourseDetailPresenterFactory implements Factory<NgCourseDetailPresenter> {
  private final CourseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> baseViewProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  /**
   * Only stores references; no provider is asked for a value until get runs, so a missing or
   * failing dependency shows up at get time.
   */
  public CourseModule_ProvideNgCourseDetailPresenterFactory(CourseModule module,
      Provider<Context> contextProvider, Provider<BaseView> baseViewProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseViewProvider = baseViewProvider;
    this.userInfoModelProvider = userInfoModelProvider;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public NgCourseDetailPresenter get() {
    // Arguments are evaluated left to right, so the context, view, user info and interactor are
    // resolved in that order; a null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNgCourseDetailPresenter(contextProvider.get(), baseViewProvider.get(), userInfoModelProvider.get(), courseInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NgCourseDetailPresenter> create(CourseModule module,
      Provider<Context> contextProvider, Provider<BaseView> baseViewProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new CourseModule_ProvideNgCourseDetailPresenterFactory(module, contextProvider, baseViewProvider, userInfoModelProvider, courseInteractorProvider);
  }

  /** Proxies {@link CourseModule#provideNgCourseDetailPresenter(Context, BaseView, UserInfoModel, CourseInteractor)}. */
  public static NgCourseDetailPresenter proxyProvideNgCourseDetailPresenter(CourseModule instance,
      Context context, BaseView view, UserInfoModel userInfoModel, CourseInteractor courseInteractor) {
    return instance.provideNgCourseDetailPresenter(context, view, userInfoModel, courseInteractor);
  }
}
