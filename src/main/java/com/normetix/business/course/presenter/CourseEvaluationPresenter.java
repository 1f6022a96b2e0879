/*
 * Loads one page of a course's evaluations and pushes it to a data view. The request is sent
 * through the interactor, and the view gets either the page, an end-of-list signal or an error
 * message. A short or empty page tells the view that no further pages exist.
 */
package com.normetix.business.course.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.base.view.BaseDataView;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.model.viewmodel.CourseEvalutionViewModel;
import com.normetix.common.utils.Utility;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CourseEvaluationPresenter extends BasePresenter<CourseInteractor, BaseDataView<CourseEvalutionViewModel>> {
    /**
     * Rows requested per page; the same value is the threshold that ends paging.
     */
    private final int pageSize = 6;

    /**
     * Only courseId and page are sent, under the keys pageNum and courseId; the other arguments do
     * not reach the request.
     */
    public void getLessonCommentList(int courseId, int classId, int page, int userId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        params.put("courseId", courseId);
        interactor.getLessonCommentList(params).subscribe(new Consumer<CourseEvalutionViewModel>() {
            @Override
            public void accept(CourseEvalutionViewModel courseEvalutionViewModel) throws Exception {
                // A null result or an empty evaluation list skips receiveData and goes straight to
                // the end-of-list branch.
                if (courseEvalutionViewModel != null && Utility.listHasElement(courseEvalutionViewModel.evalutionInfoList)){
                    view.receiveData(courseEvalutionViewModel);
                    // A page holding fewer than pageSize rows is the last one. For example, 4
                    // evaluations are shown, then noMoreData follows because 4 < 6.
                    if (courseEvalutionViewModel.evalutionInfoList.size() < pageSize){
                        view.noMoreData();
                    }
                } else {
                    view.noMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                // The error is logged first, then only its message is handed to the view.
                view.receiveDataError(throwable.getMessage());
            }
        });

    }
}
