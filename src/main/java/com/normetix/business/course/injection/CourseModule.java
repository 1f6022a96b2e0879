/*
 * Supplies the course feature's interactor and presenters to CourseComponent. A single
 * CourseInteractor wraps the CourseService and is scoped to the component, while each presenter is
 * unscoped and built fresh by the same BasePresenter.Builder chain: attach the view, set the
 * context, set the user info, set the interactor, then build the requested class. Context,
 * BaseView and UserInfoModel are not provided here; they must come from the component's other
 * modules or its AppComponent dependency.
 */
package com.normetix.business.course.injection;

import android.content.Context;

import com.normetix.api.service.CourseService;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.base.view.BaseView;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.interactor.CourseInteractorImpl;
import com.normetix.business.course.presenter.CourseEvaluationPresenter;
import com.normetix.business.course.presenter.CourseEvalutionEditPresenter;
import com.normetix.business.course.presenter.CourseExamPagePresenter;
import com.normetix.business.course.presenter.NgCourseCategoryPresenter;
import com.normetix.business.course.presenter.NgCourseCategorySelectPresenter;
import com.normetix.business.course.presenter.NgCourseDetailPresenter;
import com.normetix.business.course.presenter.NgCourseListPresenter;
import com.normetix.business.course.presenter.NgCourseLivePresenter;
import com.normetix.business.course.presenter.NgCourseMainPresenter;
import com.normetix.business.course.presenter.NgCourseSearchPresenter;

import dagger.Provides;

/**
 * Methods are package-private, which is enough because the Dagger factories that call them sit in
 * this same package.
 */
@dagger.Module
public class CourseModule {
    /**
     * Scoped, so within one CourseComponent every presenter gets the same interactor and the
     * CourseService it wraps is resolved once.
     */
    @ActivityScope
    @Provides
    CourseInteractor provideCourseInteractor(CourseService serivce) {
        return new CourseInteractorImpl(serivce);
    }

    /**
     * Unscoped: each injection of NgCourseMainPresenter runs this method again and yields a new
     * presenter tied to the current view.
     */
    @Provides
    NgCourseMainPresenter provideNgCourseMainPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
            CourseInteractor courseInteractor) {
        // The cast narrows what build returns to the requested type; a mismatched instance would
        // fail here with ClassCastException when the screen is injected.
        return (NgCourseMainPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(NgCourseMainPresenter.class);
    }

    /**
     * Same chain as above; only the class token passed to build differs, so that token and the
     * cast must name the same presenter.
     */
    @Provides
    CourseEvaluationPresenter provideCourseEvaluationPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
            CourseInteractor courseInteractor) {
        return (CourseEvaluationPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(CourseEvaluationPresenter.class);
    }

    /**
     * Dagger binds by the return type CourseEvalutionEditPresenter; the method name plays no part
     * in lookup.
     */
    @Provides
    CourseEvalutionEditPresenter provideCourseEvaluationEditPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
                                                             CourseInteractor courseInteractor) {
        return (CourseEvalutionEditPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(CourseEvalutionEditPresenter.class);
    }

    /**
     * Built per injection; the search screen's view is whatever BaseView the graph supplies when
     * its inject call runs.
     */
    @Provides
    NgCourseSearchPresenter provideNgCourseSearchPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
                                                            CourseInteractor courseInteractor) {
        return (NgCourseSearchPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(NgCourseSearchPresenter.class);
    }

    /**
     * Each call builds a new presenter; it gets the component's shared interactor, not one of its
     * own.
     */
    @Provides
    NgCourseCategorySelectPresenter provideNgCourseCategorySelectPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
                                                            CourseInteractor courseInteractor) {
        return (NgCourseCategorySelectPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(NgCourseCategorySelectPresenter.class);
    }

    /**
     * Unscoped like the others, so two screens that ask for this presenter receive two separate
     * instances.
     */
    @Provides
    NgCourseDetailPresenter provideNgCourseDetailPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
                                                           CourseInteractor courseInteractor) {
        return (NgCourseDetailPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(NgCourseDetailPresenter.class);
    }

    /**
     * The view attached here is the BaseView resolved for the injecting component, not one chosen
     * by this method.
     */
    @Provides
    NgCourseCategoryPresenter provideNgCourseCategoryPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
                                                               CourseInteractor courseInteractor) {
        return (NgCourseCategoryPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(NgCourseCategoryPresenter.class);
    }

    /**
     * The list presenter receives the same four inputs; only the class token decides which
     * presenter build creates.
     */
    @Provides
    NgCourseListPresenter provideNgCourseListPresenter(Context context, BaseView view, UserInfoModel userInfoModel,
                                                       CourseInteractor courseInteractor) {
        return (NgCourseListPresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(NgCourseListPresenter.class);
    }

    /**
     * The live course presenter talks to the same interactor instance as the other course
     * presenters built by this component.
     */
    @Provides
    NgCourseLivePresenter provideNgCourseLivePresenter(Context context, BaseView view, UserInfoModel userInfoModel,
                                                       CourseInteractor courseInteractor) {
        return (NgCourseLivePresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(NgCourseLivePresenter.class);
    }

    /**
     * Adding a presenter means a new method here with its own class token and cast, plus an inject
     * overload in CourseComponent for its screen.
     */
    @Provides
    CourseExamPagePresenter provideCourseExamPagePresenter(Context context, BaseView view, UserInfoModel userInfoModel,
                                                           CourseInteractor courseInteractor) {
        return (CourseExamPagePresenter) new BasePresenter.Builder()
                .attachView(view)
                .setCurrentContext(context)
                .setGlobalUserInfo(userInfoModel)
                .setInteractor(courseInteractor)
                .build(CourseExamPagePresenter.class);
    }
}
