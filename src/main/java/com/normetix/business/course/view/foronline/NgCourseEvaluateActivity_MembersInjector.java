/*
 * Injects a CourseEvalutionEditPresenter from a Provider into NgCourseEvaluateActivity's presenter
 * field. create builds the injector, and each injectMembers call takes a value from the provider.
 * A null activity throws NullPointerException instead of being skipped.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.business.course.presenter.CourseEvalutionEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NgCourseEvaluateActivity_MembersInjector implements MembersInjector<NgCourseEvaluateActivity> {
    private final Provider<CourseEvalutionEditPresenter> presenterProvider;

    public NgCourseEvaluateActivity_MembersInjector(Provider<CourseEvalutionEditPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NgCourseEvaluateActivity> create(Provider<CourseEvalutionEditPresenter> presenterProvider) {
        return new NgCourseEvaluateActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NgCourseEvaluateActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
