/*
 * Dagger factory that builds a CourseEvaluationPresenter through
 * CourseModule.provideCourseEvaluationPresenter. The constructor and create store the module and
 * four providers for context, view, user info and interactor. Each get() pulls one value from each
 * provider in that order, passes them to the module, and raises a NullPointerException if the
 * module returns null. The static proxy method invokes the module directly with caller-given
 * values.
 */
package com.normetix.business.course.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.presenter.CourseEvaluationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseModule_ProvideCourseEvaluationPresenterFactory implements Factory<CourseEvaluationPresenter> {
  /**
   * Module whose provides method constructs the presenter; this factory only gathers its
   * arguments.
   */
  private final CourseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public CourseModule_ProvideCourseEvaluationPresenterFactory(CourseModule module,
      Provider<Context> contextProvider, Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.userInfoModelProvider = userInfoModelProvider;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public CourseEvaluationPresenter get() {
    // Nothing is cached between calls: each get() rereads every provider and asks the module
    // again.
    return Preconditions.checkNotNull(
        module.provideCourseEvaluationPresenter(contextProvider.get(), viewProvider.get(), userInfoModelProvider.get(), courseInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<CourseEvaluationPresenter> create(CourseModule module,
      Provider<Context> contextProvider, Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new CourseModule_ProvideCourseEvaluationPresenterFactory(module, contextProvider, viewProvider, userInfoModelProvider, courseInteractorProvider);
  }

  /** Proxies {@link CourseModule#provideCourseEvaluationPresenter(Context, BaseView, UserInfoModel, CourseInteractor)}. */
  public static CourseEvaluationPresenter proxyProvideCourseEvaluationPresenter(CourseModule instance,
      Context context, BaseView view, UserInfoModel userInfoModel, CourseInteractor courseInteractor) {
    // Passes the module's result straight through, with no null check as in get().
    return instance.provideCourseEvaluationPresenter(context, view, userInfoModel, courseInteractor);
  }
}
