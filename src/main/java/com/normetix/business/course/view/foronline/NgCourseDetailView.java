/*
 * Declares the callbacks that deliver results to the online course detail screen: training class
 * info, course detail, class schedule, declare info, exam entrance flags, picked image files and a
 * failure message, in addition to BaseView.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.view.BaseView;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;

import java.util.List;

public interface NgCourseDetailView extends BaseView {
    void loadUserTrainingClassInfoSuccess(MyNGClassTrainingSimpleViewModel viewModel);

    void loadFailed(String message);

    void loadNgCourseDetailSuccess(CourseDetailInfoViewModel viewModel);

    void showCourseExamEntrance(List<Boolean> isDetects);

    void loadClassScheduleSuccess(CourseDetailInfoViewModel viewModel);

    void receiveImageFile(List<String> resultItems);

    void loadDeclareClassInfo(CourseDetailInfoViewModel viewModel);
}
