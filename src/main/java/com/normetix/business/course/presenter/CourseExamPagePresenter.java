/*
 * Drives an exam page in two steps. It loads the question list for a class, and later submits the
 * user's choices. On submit, each question's selected option is flattened into a list of
 * ExamOptionSumitItem, which goes into the request map as examList. Both calls report their
 * result, or an error message, back to the same view.
 */
package com.normetix.business.course.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.model.viewmodel.CourseExamOptionViewModel;
import com.normetix.business.course.model.viewmodel.CourseExamResultViewModel;
import com.normetix.business.course.view.CourseExamPageView;
import com.normetix.common.utils.Utility;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CourseExamPagePresenter extends BasePresenter<CourseInteractor, CourseExamPageView>{

    /**
     * The option list is handed to the view exactly as the interactor delivers it, with no checks.
     */
    public void loadExamPaperData(int classId){
        interactor.queryExaminationData(classId)
                .subscribe(new Consumer<List<CourseExamOptionViewModel>>() {
                    @Override
                    public void accept(List<CourseExamOptionViewModel> courseExamOptionList) throws Exception {
                        view.showExaminationPaper(courseExamOptionList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        view.queryExaminationPaperFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * The caller's question list must be non-null, because it is iterated directly.
     */
    public void submitExam(int classId, int userId, List<CourseExamOptionViewModel> courseExamOptionList){
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId",classId);
        params.put("userId",userId);

        List<ExamOptionSumitItem> examList = new ArrayList<>();
        ExamOptionSumitItem optionSumitItem = null;
        for (CourseExamOptionViewModel option : courseExamOptionList){
            // Questions that have no option items are left out of examList altogether.
            if (!Utility.listHasElement(option.optionItemList)) continue;
            optionSumitItem = new ExamOptionSumitItem();
            optionSumitItem.examId = option.examId;
            // Only the first selected option is recorded, because the loop breaks after it. For
            // example, if items A, B and C have B and C selected, the list becomes [B]. A question
            // with nothing selected is still submitted, but with an empty optionIdList.
            for (CourseExamOptionViewModel.CourseExamOptionItemViewModel optionItem : option.optionItemList){
                if (optionItem.isSelected) {
                    optionSumitItem.optionIdList.add(optionItem.optionId);
                    break;
                }
            }
            examList.add(optionSumitItem);
        }

        params.put("examList", examList);
        interactor.submitExamination(params).subscribe(new Consumer<CourseExamResultViewModel>() {
            @Override
            public void accept(CourseExamResultViewModel courseExamResultViewModel) throws Exception {
                // The result model is forwarded to the view unchanged.
                view.submitExamSuccess(courseExamResultViewModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.submitExamFailed(throwable.getMessage());
            }
        });

    }

    /**
     * Request entry for one question. As an inner class, each instance also holds a reference to
     * its presenter.
     */
    public class ExamOptionSumitItem {
        /**
         * Stays 0 unless submitExam copies in the question's examId.
         */
        public int examId = 0;
        /**
         * Starts empty and gets at most one id from submitExam.
         */
        public List<Integer> optionIdList = new ArrayList<>();
    }
}
