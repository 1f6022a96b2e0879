/*
 * Dagger factory that turns four providers into an NgCourseListPresenter. The constructor and
 * create only store the module and providers; get asks each provider once, in parameter order, and
 * passes the results to provideNgCourseListPresenter, so each call returns a newly built
 * presenter.
 */
package com.normetix.business.course.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.presenter.NgCourseListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseModule_ProvideNgCourseListPresenterFactory implements Factory<NgCourseListPresenter> {
  private final CourseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> baseViewProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public CourseModule_ProvideNgCourseListPresenterFactory(CourseModule module,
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
  public NgCourseListPresenter get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message; any
    // exception from a provider or from the builder chain propagates out of get unchanged.
    return Preconditions.checkNotNull(
        module.provideNgCourseListPresenter(contextProvider.get(), baseViewProvider.get(), userInfoModelProvider.get(), courseInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NgCourseListPresenter> create(CourseModule module,
      Provider<Context> contextProvider, Provider<BaseView> baseViewProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    // Same result as the constructor, exposed as a static method typed as Factory.
    return new CourseModule_ProvideNgCourseListPresenterFactory(module, contextProvider, baseViewProvider, userInfoModelProvider, courseInteractorProvider);
  }

  /** Proxies {@link CourseModule#provideNgCourseListPresenter(Context, BaseView, UserInfoModel, CourseInteractor)}. */
  public static NgCourseListPresenter proxyProvideNgCourseListPresenter(CourseModule instance,
      Context context, BaseView view, UserInfoModel userInfoModel, CourseInteractor courseInteractor) {
    // Skips the providers and the null check, so a null from the module is returned as is.
    return instance.provideNgCourseListPresenter(context, view, userInfoModel, courseInteractor);
  }
}
