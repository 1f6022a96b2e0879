/*
 * Fetches the course home screen's data and hands each result to the view: interest-based and
 * recommended course lists, the category tree with the user's picked subcategories, the next live
 * course, and the user's training classes. Each public method builds a request, subscribes to the
 * inherited interactor and calls back on the inherited view; most requests carry the province,
 * city and county names of the current location. Every failure is handled the same way: the error
 * is logged through Timber and only its message reaches view.receiveDataError. The load methods
 * share no state, so they can be called in any order.
 */
package com.normetix.business.course.presenter;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.model.LocationModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.model.requestmodel.RecomendInfoListRequestModel;
import com.normetix.business.course.model.viewmodel.CourseCategoryViewModel;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.CourseListViewModel;
import com.normetix.business.course.view.foronline.NgCourseMainView;
import com.normetix.business.location.tool.LocationTool;
import com.normetix.common.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class NgCourseMainPresenter extends BasePresenter<CourseInteractor,NgCourseMainView>{
    /**
     * Sends a plain map rather than a request model and asks for 3 courses through courseNum, with
     * province, city and region read from the current location.
     */
    public void loadInterestLesson(int userId) {
        LocationModel locationModel = LocationTool.getDefault().getNormetixLocation();
        HashMap<String,Object> map =new HashMap<>();
        map.put("userId",userId);
        map.put("courseNum",3);
        map.put("appCode", ServerUrlUtil.APP_CODE);
        map.put("province",locationModel.getProvince().areaName);
        map.put("city",locationModel.getCity().areaName);
        map.put("region",locationModel.getCounty().areaName);
        interactor.getRecommendCourseByUserId(map)
                .subscribe(courseListViewModelList -> {
                    // An empty result makes no view call at all, so the screen keeps what it
                    // showed before and gets no error either.
                    if (Utility.listHasElement(courseListViewModelList))
                        view.loadAllKindsOfCourses(courseListViewModelList);
                }, throwable -> {
                    Timber.e(throwable);
                    view.receiveDataError(throwable.getMessage());
                });
    }

    public void loadNgRecommendCourses() {
        RecomendInfoListRequestModel requestModel=new RecomendInfoListRequestModel();
        requestModel.appCode=ServerUrlUtil.APP_CODE;
        // recommendType picks course recommendations here and live ones in loadRecentLiveCourse;
        // only the first page of 3 items is requested.
        requestModel.recommendType="COURSE";
        LocationModel locationModel = LocationTool.getDefault().getNormetixLocation();
        requestModel.province = locationModel.getProvince().areaName;
        requestModel.city = locationModel.getCity().areaName;
        requestModel.region = locationModel.getCounty().areaName;
        requestModel.pageNumber = 1;
        requestModel.pageSize = 3;
        interactor.getRecommendCourse(requestModel)
                .subscribe(courseListViewModelList -> {
                    if (Utility.listHasElement(courseListViewModelList))
                        view.loadNgRecommendCourses(courseListViewModelList);
                }, throwable -> {
                    Timber.e(throwable);
                    view.receiveDataError(throwable.getMessage());
                });
    }

    public void getCategoryList(int parentCategoryId){
        // The view gets both the full category tree and, derived from it, the IDs of the
        // subcategories already marked as selected.
        interactor.getCategoryList(parentCategoryId).subscribe(requestResultCourseModels -> {
            view.loadCourseCategoryList(requestResultCourseModels,buildUserInterestingCategoryList(requestResultCourseModels));
        }, throwable -> {
            Timber.e(throwable);
            view.receiveDataError(throwable.getMessage());
        });

    }
    /**
     * Walks only one level down: a top-level category's own isSelect flag is ignored and deeper
     * children are not visited. For example, P1 with children A (selected) and B, and P2 with
     * child C (selected), give the IDs of A and C in tree order; a tree with no selections gives
     * an empty list.
     */
    private List<String> buildUserInterestingCategoryList(List<CourseCategoryViewModel> allCategoryList){
        List<String> interestingCategoryList=new ArrayList<>();
        for (CourseCategoryViewModel requestResultCourseModel : allCategoryList) {
            if (Utility.listHasElement(requestResultCourseModel.childCategoryModels)){
                for (CourseCategoryViewModel courseCategoryModel : requestResultCourseModel.childCategoryModels) {
                    if (courseCategoryModel.isSelect){
                        interestingCategoryList.add(courseCategoryModel.getCategoryId());
                    }
                }
            }
        }
        return interestingCategoryList;
    }

    public void loadRecentLiveCourse() {
        RecomendInfoListRequestModel requestModel=new RecomendInfoListRequestModel();
        requestModel.appCode=ServerUrlUtil.APP_CODE;
        requestModel.recommendType="LIVE";
        LocationModel locationModel = LocationTool.getDefault().getNormetixLocation();
        requestModel.province = locationModel.getProvince().areaName;
        requestModel.city = locationModel.getCity().areaName;
        requestModel.region = locationModel.getCounty().areaName;
        requestModel.pageNumber = 1;
        // Five live items are requested, but transformLiveCouresModel keeps only the first.
        requestModel.pageSize = 5;
        interactor.getRecommendLiveCourse(requestModel).subscribe(courseListViewModelList -> {
             // Unlike the other loaders this one has no emptiness check, so an empty result still
             // reaches the view as a CourseDetailInfoViewModel with no fields copied.
             view.loadRecentLiveCourseSuccess(transformLiveCouresModel(courseListViewModelList));
        }, throwable -> {
            Timber.e(throwable);
            view.receiveDataError(throwable.getMessage());
        });
    }

    /**
     * Maps the first list entry onto the detail model's field names, for example courseName to
     * title and courseImgUrl to largePicture. Teachers are rebuilt with their nickname only, and
     * the teachers list is left at its default when the course has none.
     */
    private CourseDetailInfoViewModel transformLiveCouresModel(List<CourseListViewModel> liveCourseList){
        CourseDetailInfoViewModel liveCourseModel = new CourseDetailInfoViewModel();
        if(Utility.listHasElement(liveCourseList)){
            CourseListViewModel viewModel = liveCourseList.get(0);
            liveCourseModel.courseId = viewModel.courseId;
            liveCourseModel.title = viewModel.courseName;
            liveCourseModel.largePicture = viewModel.courseImgUrl;
            liveCourseModel.liveCourseTime = viewModel.liveCourseTime;
            liveCourseModel.liveCourseStatus = viewModel.liveCourseStatus;
            liveCourseModel.startTime = viewModel.startTime;
            liveCourseModel.endTime = viewModel.endTime;
            liveCourseModel.mediaUri = viewModel.mediaUri;
            if(Utility.listHasElement(viewModel.teachers)){
                liveCourseModel.teachers = new ArrayList<>();
                for (CourseListViewModel.CourseTeacherViewModel teacherViewModel:viewModel.teachers){
                    CourseDetailInfoViewModel.CourseTeacherViewModel teacherModel = new CourseDetailInfoViewModel.CourseTeacherViewModel();
                    teacherModel.nickname = teacherViewModel.nickname;
                    liveCourseModel.teachers.add(teacherModel);
                }
            }
        }
        return liveCourseModel;
    }

    public void loadUserNgClassInfo() {
        // The user ID comes from the inherited userInfoModel, and the result is passed to the view
        // without any check.
        interactor.getMyTrainingClassList(userInfoModel.getUserId(),3).subscribe(model -> {
            view.receiveUserNgClassIdInfo(model);
        }, throwable -> {
            Timber.e(throwable);
            view.receiveDataError(throwable.getMessage());
        });
    }
}
