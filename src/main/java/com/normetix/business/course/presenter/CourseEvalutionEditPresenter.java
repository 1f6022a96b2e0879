/*
 * Submits a user's review and score for a lesson, then reports success or failure to the edit
 * view. The user id comes from the presenter's user info rather than from the caller.
 */
package com.normetix.business.course.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.view.foronline.CourseEvalutionEditView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CourseEvalutionEditPresenter extends BasePresenter<CourseInteractor, CourseEvalutionEditView> {

    /**
     * courseId is sent under the key lessonId. The score text is parsed with Double.valueOf before
     * any request is made, so a null or non-numeric score throws here and never reaches
     * commitFailed.
     */
    public void createNgCourseLessonReview(int courseId, String content, String score){
        HashMap<String, Object> params = new HashMap<>();
        params.put("lessonId", courseId);
        params.put("userId", userInfoModel.getUserId());
        params.put("comment", content);
        params.put("score", Double.valueOf(score));
        interactor.addLessonComment(params).subscribe(new Consumer<SimpleViewModel>() {
            @Override
            public void accept(SimpleViewModel simpleViewModel) throws Exception {
                // A server response that is not a success passes its own message to the view. A
                // thrown error passes the exception message instead.
                if (simpleViewModel.isSuccess){
                    view.commitSuccess();
                }else{
                    view.commitFailed(simpleViewModel.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.commitFailed(throwable.getMessage());
            }
        });
    }
}
