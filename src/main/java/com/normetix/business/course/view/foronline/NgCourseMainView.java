/*
 * Declares the callbacks that deliver course main-screen data to the view. These cover category
 * lists with image lists, the user's class training info, recommended and all-kinds course lists,
 * and one recent live course.
 */
package com.normetix.business.course.view.foronline;

import com.normetix.base.view.BaseDataView;
import com.normetix.business.course.model.viewmodel.CourseCategoryViewModel;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.IRecommendCourse;
import com.normetix.business.course.model.viewmodel.NgCourseMainViewModel;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;

import java.util.List;

public interface NgCourseMainView extends BaseDataView<NgCourseMainViewModel> {

    void loadCourseCategoryList(List<CourseCategoryViewModel> categoryList, List<String> imageList);

    void receiveUserNgClassIdInfo(MyNGClassTrainingSimpleViewModel trainingSimpleViewModel);

    void loadNgRecommendCourses(List<IRecommendCourse> recommendCourseList);

    /**
     * Takes the same element type as loadNgRecommendCourses, so one list type serves both
     * sections.
     */
    void loadAllKindsOfCourses(List<IRecommendCourse> recommendCourseList);

    void loadRecentLiveCourseSuccess(CourseDetailInfoViewModel detailInfoViewModel);
}
