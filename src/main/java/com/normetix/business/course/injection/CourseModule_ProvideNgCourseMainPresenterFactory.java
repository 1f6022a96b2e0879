/*
 * Dagger factory behind the NgCourseMainPresenter binding. get draws one value from each of the
 * four providers and passes them to provideNgCourseMainPresenter, so every call produces a
 * separate presenter attached to whatever view the view provider returns at that moment. The
 * fields are named viewProvider and userInfoProvider where the sibling factories use longer names;
 * their roles are the same.
 */
package com.normetix.business.course.injection;

import android.content.Context;

import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.presenter.NgCourseMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseModule_ProvideNgCourseMainPresenterFactory implements Factory<NgCourseMainPresenter> {
  private final CourseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseView> viewProvider;

  private final Provider<UserInfoModel> userInfoProvider;

  private final Provider<CourseInteractor> courseInteractorProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves nothing from the
   * graph.
   */
  public CourseModule_ProvideNgCourseMainPresenterFactory(CourseModule module,
      Provider<Context> contextProvider, Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.userInfoProvider = userInfoProvider;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public NgCourseMainPresenter get() {
    // Fails with NullPointerException and this message when the module returns null; otherwise the
    // built presenter is returned without caching.
    return Preconditions.checkNotNull(module.provideNgCourseMainPresenter(contextProvider.get(), viewProvider.get(), userInfoProvider.get(), courseInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NgCourseMainPresenter> create(CourseModule module,
      Provider<Context> contextProvider, Provider<BaseView> viewProvider,
      Provider<UserInfoModel> userInfoProvider,
      Provider<CourseInteractor> courseInteractorProvider) {
    return new CourseModule_ProvideNgCourseMainPresenterFactory(module, contextProvider, viewProvider, userInfoProvider, courseInteractorProvider);
  }

  /** Proxies {@link CourseModule#provideNgCourseMainPresenter(Context, BaseView, UserInfoModel, CourseInteractor)}. */
  public static NgCourseMainPresenter proxyProvideNgCourseMainPresenter(CourseModule instance,
      Context context, BaseView view, UserInfoModel userInfoModel, CourseInteractor courseInteractor) {
    // Direct call with caller-supplied values, bypassing the providers and the null check.
    return instance.provideNgCourseMainPresenter(context, view, userInfoModel, courseInteractor);
  }
}
