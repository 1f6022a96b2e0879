package com.normetix.business.course.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.course.model.viewmodel.CourseExamOptionViewModel;
import com.normetix.business.course.model.viewmodel.CourseExamResultViewModel;

import java.util.List;

/**
 * Callbacks of the after-class test: loading the questions and submitting the answers.
 */
public interface CourseExamPageView extends BaseView {
    void showExaminationPaper(List<CourseExamOptionViewModel> examPaper);

    void queryExaminationPaperFailed(String error);

    void submitExamSuccess(CourseExamResultViewModel model);

    void submitExamFailed(String error);
}
