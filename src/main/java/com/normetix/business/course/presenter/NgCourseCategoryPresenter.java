/*
 * Adds lessons to the current user's favorites and removes them again, then tells the view which
 * operation finished. A successful add reports code 1 with the server's message. A successful
 * remove reports code 0. Failures from either call end in operationFailed.
 */
package com.normetix.business.course.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.view.foronline.NgCourseCategoryView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class NgCourseCategoryPresenter extends BasePresenter<CourseInteractor, NgCourseCategoryView>{

    /**
     * Adding is keyed by the user id from the presenter's user info together with the lesson id.
     */
    public void lessonFavoriteAdd(int lessonId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userInfoModel.getUserId());
        params.put("lessonId", lessonId);
        interactor.lessonFavoriteAdd(params).subscribe(new Consumer<SimpleViewModel>() {
            @Override
            public void accept(SimpleViewModel simpleViewModel) throws Exception {
                if (simpleViewModel.isSuccess) {
                    // 1: added to favorites
                    view.courseLessonCollectionOperation(1, simpleViewModel.message);
                } else {
                    // A failure reported by the server passes the server's message to the view.
                    view.operationFailed(simpleViewModel.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.operationFailed(throwable.getMessage());
            }
        });
    }

    /**
     * Removal is keyed by the favorite record's id, which is a string, and not by lesson id or
     * user id. The caller must already hold that id.
     */
    public void lessonFavoriteRemove(String lessonFavoriteId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("favoriteId", lessonFavoriteId);
        interactor.lessonFavoriteRemove(params).subscribe(new Consumer<SimpleViewModel>() {
            // A successful result reports status 0 with an empty message. A failure reported by
            // the server and a thrown error both reach operationFailed.
            @Override
            public void accept(SimpleViewModel simpleViewModel) throws Exception {
                if (simpleViewModel.isSuccess) {
                    // 0: removed from favorites
                    view.courseLessonCollectionOperation(0, "");
                } else {
                    view.operationFailed(simpleViewModel.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.operationFailed(throwable.getMessage());
            }
        });
    }
}
