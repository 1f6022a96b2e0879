/*
 * Reports that a course was shared, sending the user id, course id and share type to the
 * interactor. The reply is not used, and errors are only logged, so the live course view is never
 * told the outcome.
 */
package com.normetix.business.course.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.view.foronline.NgLiveCourseView;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class NgCourseLivePresenter extends BasePresenter<CourseInteractor, NgLiveCourseView> {
    public void courseShare(int courseId, String shareType) {
        // Both ids are sent as strings, and the user id comes from the presenter's user info.
        interactor.courseShare(String.valueOf(userInfoModel.getUserId()), String.valueOf(courseId), shareType)
                .subscribe(new Consumer<SimpleViewModel>() {
                    @Override
                    public void accept(SimpleViewModel simpleViewModel) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed share leaves no trace beyond this log entry.
                        Timber.e(throwable);
                    }
                });
    }
}
