/*
 * Dagger factory that produces an NgCourseLivePresenter through
 * CourseModule.provideNgCourseLivePresenter. The constructor and create store the module and
 * providers for context, view, user info and interactor. Each get() reads all four providers in
 * that order, passes them to the module, and throws a NullPointerException if the result is null.
 * The static proxy method bypasses the providers and calls the module with caller-supplied values.
 */
package com.normetix.business.course.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.presenter.NgCourseLivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseModule_ProvideNgCourseLivePresenterFactory implements Factory<NgCourseLivePresenter> {
  /**
   * The module does the construction; no presenter is stored in this factory.
   */
  private final CourseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoModelProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  public CourseModule_ProvideNgCourseLivePresenterFactory(CourseModule module,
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
  public NgCourseLivePresenter get() {
    // Providers and module are consulted on every call, and this class caches none of their
    // results between calls.
    return Preconditions.checkNotNull(
        module.provideNgCourseLivePresenter(contextProvider.get(), viewProvider.get(), userInfoModelProvider.get(), courseInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, exposed through the Factory interface.
   */
  public static Factory<NgCourseLivePresenter> create(CourseModule module,
      Provider<Context> contextProvider, Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoModelProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new CourseModule_ProvideNgCourseLivePresenterFactory(module, contextProvider, viewProvider, userInfoModelProvider, courseInteractorProvider);
  }

  /** Proxies {@link CourseModule#provideNgCourseLivePresenter(Context, BaseView, UserInfoModel, CourseInteractor)}. */
  public static NgCourseLivePresenter proxyProvideNgCourseLivePresenter(CourseModule instance,
      Context context, BaseView view, UserInfoModel userInfoModel, CourseInteractor courseInteractor) {
    // No null check is applied on this path.
    return instance.provideNgCourseLivePresenter(context, view, userInfoModel, courseInteractor);
  }
}
