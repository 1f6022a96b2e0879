/*
 * Declares the course-side data operations that presenters call: recommendations, category and
 * lesson lists, exam counts, questions and submission, comments, favorites, training-class details
 * and sharing. Each method returns an RxJava Observable rather than a value, so callers get the
 * result by subscribing to it. Some methods take typed ids, while others take a free-form
 * HashMap<String, Object> whose keys are not defined here. The implementing class alone decides
 * how each key is read.
 */
package com.normetix.business.course.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.course.model.requestmodel.CategoryCourseRequestModel;
import com.normetix.business.course.model.requestmodel.RecomendInfoListRequestModel;
import com.normetix.business.course.model.viewmodel.CourseCategoryViewModel;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.CourseEvalutionViewModel;
import com.normetix.business.course.model.viewmodel.CourseExamOptionViewModel;
import com.normetix.business.course.model.viewmodel.CourseExamResultViewModel;
import com.normetix.business.course.model.viewmodel.CourseListViewModel;
import com.normetix.business.course.model.viewmodel.IRecommendCourse;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface CourseInteractor extends BaseInteractor {
    Observable<List<IRecommendCourse>> getRecommendCourse(RecomendInfoListRequestModel request);
    /**
     * Unlike getRecommendCourse, this takes a raw parameter map, so a misspelled or missing key is
     * not caught at compile time.
     */
    Observable<List<IRecommendCourse>> getRecommendCourseByUserId(HashMap<String, Object> paramaMap);
    Observable<List<CourseListViewModel>> getRecommendLiveCourse(RecomendInfoListRequestModel request);
    Observable<List<CourseListViewModel>> getCategoryCourseList(CategoryCourseRequestModel request);
    /**
     * Takes a list of classroom ids and yields a list of counts. This signature does not define
     * how entries in the two lists match up.
     */
    Observable<List<Integer>> getExaminationCount(List<Integer> classroomIdList);
    Observable<List<CourseExamOptionViewModel>> queryExaminationData(int lessonId);
    Observable<CourseExamResultViewModel> submitExamination(HashMap<String, Object> paramaMap);
    Observable<SimpleViewModel> saveFavoriteCategory(HashMap<String, Object> paramaMap);
    Observable<List<CourseCategoryViewModel>> getCategoryList(int userId);
    Observable<CourseDetailInfoViewModel> getTrainingClassManageInfo(int userId);
    Observable<MyNGClassTrainingSimpleViewModel> getMyTrainingClassInfo(int userId, int classId);
    /**
     * The argument order is status first, then userId. getMyTrainingClassInfo puts userId first,
     * and every argument in both is an int, so swapping them still compiles.
     */
    Observable<MyNGClassTrainingSimpleViewModel> getMyTrainingClassList(int status, int userId);
    /**
     * Every id here is passed as a String, unlike the int ids elsewhere in this interface.
     */
    Observable<List<String>> getCourseLessonFile(String accessChannel, String categoryId, String publicStatus, String uid);
    Observable<CourseEvalutionViewModel> getLessonCommentList(HashMap<String, Object> requestParmMap);
    Observable<SimpleViewModel> addLessonComment(HashMap<String, Object> requestParmMap);
    /**
     * loadNgCourseDetail, getTrainingClassManageInfo and getDeclareClassInfo all yield
     * CourseDetailInfoViewModel, so a change to that model affects all three calls.
     */
    Observable<CourseDetailInfoViewModel> loadNgCourseDetail(int classId, int itemId, String typeCode);
    Observable<List<NgCourseCategoryItemViewModel>> getClassroomAllLessons(HashMap<String, Object> paramMap);
    Observable<SimpleViewModel> lessonFavoriteAdd(HashMap<String, Object> requestParmMap);
    Observable<SimpleViewModel> lessonFavoriteRemove(HashMap<String, Object> requestParmMap);
    /**
     * declareId is an int here, while ClassDetailInfoModel stores declareId as a String, so a
     * conversion is needed between them.
     */
    Observable<CourseDetailInfoViewModel> getDeclareClassInfo(int declareId, int classId);
    Observable<SimpleViewModel> courseShare(String category, String itemId, String uid);
}
