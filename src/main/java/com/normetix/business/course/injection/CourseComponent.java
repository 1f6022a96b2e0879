/*
 * Dagger component that fills the @Inject fields of the course activities and fragments listed
 * below. It builds on AppComponent, which can only hand over the bindings it exposes, and on
 * BaseModule, ServiceModule and CourseModule. A screen must build the component and call the
 * matching inject overload before it uses any injected field.
 */
package com.normetix.business.course.injection;

import com.normetix.api.service.injection.ServiceModule;
import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.course.view.CourseExamPageActivity;
import com.normetix.business.course.view.NgCourseCategorySelectActivity;
import com.normetix.business.course.view.foronline.NgCourseCategoryFragment;
import com.normetix.business.course.view.foronline.NgCourseDetailActivity;
import com.normetix.business.course.view.foronline.NgCourseEvaluateActivity;
import com.normetix.business.course.view.foronline.NgCourseEvaluateFragment;
import com.normetix.business.course.view.foronline.NgCourseInfoFragment;
import com.normetix.business.course.view.foronline.NgCourseListActivity;
import com.normetix.business.course.view.foronline.NgCourseListFragment;
import com.normetix.business.course.view.foronline.NgCourseMainFragment;
import com.normetix.business.course.view.foronline.NgCourseSearchActivity;
import com.normetix.business.course.view.foronline.NgCourseTeachersActivity;
import com.normetix.business.course.view.foronline.NgLiveCourseActivity;

import dagger.Component;

/**
 * ActivityScope ties scoped bindings, such as the CourseInteractor from CourseModule, to one
 * component instance, so screens injected by the same instance share them.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ServiceModule.class, CourseModule.class})
public interface CourseComponent {
    // Dagger picks the overload by the argument's static type, so a subclass passed as its parent
    // type gets only the parent's fields injected.
    void inject(NgCourseMainFragment fragment);
    void inject(NgCourseEvaluateActivity evaluateActivity);
    void inject(NgCourseEvaluateFragment fragment);
    void inject(NgCourseSearchActivity activity);
    void inject(NgCourseCategorySelectActivity activity);
    void inject(NgCourseDetailActivity activity);
    void inject(NgCourseInfoFragment fragment);
    void inject(NgCourseCategoryFragment fragment);
    void inject(NgCourseListActivity activity);
    void inject(NgCourseListFragment fragment);
    void inject(NgLiveCourseActivity activity);
    void inject(NgCourseTeachersActivity activity);
    void inject(CourseExamPageActivity activity);
}
