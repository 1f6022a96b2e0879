/*
 * Dagger factory that creates a CourseExamPagePresenter by delegating to
 * CourseModule.provideCourseExamPagePresenter. The constructor and create keep the module plus
 * providers for context, view, user info and interactor. On each get() the factory reads all four
 * providers, hands the values to the module, and throws a NullPointerException when the module
 * gives back null. The static proxy method skips the providers and passes caller-supplied values
 * straight to the module.
 */
package com.normetix.business.course.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.presenter.CourseExamPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseModule_ProvideCourseExamPagePresenterFactory implements Factory<CourseExamPagePresenter> {
  /**
   * Only the module builds the presenter; the factory stores no result.
   */
  private final CourseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public CourseModule_ProvideCourseExamPagePresenterFactory(CourseModule module,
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
  public CourseExamPagePresenter get() {
    // The providers are queried anew on every call, so whether two calls share a presenter depends
    // on the module and providers, not on this class.
    return Preconditions.checkNotNull(
        module.provideCourseExamPagePresenter(contextProvider.get(), viewProvider.get(), userInfoModelProvider.get(), courseInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, exposed as a Factory.
   */
  public static Factory<CourseExamPagePresenter> create(CourseModule module,
      Provider<Context> contextProvider, Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new CourseModule_ProvideCourseExamPagePresenterFactory(module, contextProvider, viewProvider, userInfoModelProvider, courseInteractorProvider);
  }

  /** Proxies {@link CourseModule#provideCourseExamPagePresenter(Context, BaseView, UserInfoModel, CourseInteractor)}. */
  public static CourseExamPagePresenter proxyProvideCourseExamPagePresenter(CourseModule instance,
      Context context, BaseView view, UserInfoModel userInfoModel, CourseInteractor courseInteractor) {
    // No null check here, unlike get().
    return instance.provideCourseExamPagePresenter(context, view, userInfoModel, courseInteractor);
  }
}
