/*
 * Loads paged course lists for two feeds, recommended courses and courses in one category. Both
 * use the same page size and the device location from LocationTool. Each result is converted into
 * a list of CourseDetailInfoViewModel for the view. A page shorter than pageSize tells the view
 * that no more pages exist. The caller counts pages from 0, and this presenter adds 1 before
 * sending the request.
 */
package com.normetix.business.course.presenter;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.model.LocationModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.model.requestmodel.CategoryCourseRequestModel;
import com.normetix.business.course.model.requestmodel.RecomendInfoListRequestModel;
import com.normetix.business.course.model.viewmodel.CourseDetailInfoViewModel;
import com.normetix.business.course.model.viewmodel.CourseListViewModel;
import com.normetix.business.course.model.viewmodel.IRecommendCourse;
import com.normetix.business.course.model.viewmodel.NgCourseSectionItemViewModel;
import com.normetix.business.course.view.foronline.NgCourseListView;
import com.normetix.business.location.tool.LocationTool;
import com.normetix.common.utils.Utility;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NgCourseListPresenter extends BasePresenter<CourseInteractor, NgCourseListView>{
    /**
     * The same value sets the request size and is the threshold that ends paging.
     */
    private int pageSize = 8;

    public void loadRecommendCourses(int page){
        RecomendInfoListRequestModel requestModel = new RecomendInfoListRequestModel();
        // Province, city and county names are read from the current location model when each
        // request is built, so every page uses the location as it stands at that moment.
        requestModel.appCode = ServerUrlUtil.APP_CODE;
        requestModel.recommendType = "COURSE";
        LocationModel locationModel = LocationTool.getDefault().getNormetixLocation();
        requestModel.province = locationModel.getProvince().areaName;
        requestModel.city = locationModel.getCity().areaName;
        requestModel.region = locationModel.getCounty().areaName;
        // The caller's page number counts from 0, while the server's counts from 1. For example,
        // page 0 is sent as pageNumber 1.
        requestModel.pageNumber = page + 1;
        requestModel.pageSize = pageSize;
        interactor.getRecommendCourse(requestModel).subscribe(new Consumer<List<IRecommendCourse>>() {
            @Override
            public void accept(List<IRecommendCourse> recommendCourseList) throws Exception {
                if(Utility.listHasElement(recommendCourseList)){
                    view.receiveData(tranformRecommendList(recommendCourseList));
                }
                // The size check counts recommendation entries, not the courses flattened out of
                // them. For example, 5 section entries holding 20 courses still end paging,
                // because 5 < 8.
                if (recommendCourseList.size() < pageSize){
                    view.noMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.receiveDataError(throwable.getMessage());
            }
        });
    }

    public void loadCourseByCategoryId(int categoryId, int page){
        CategoryCourseRequestModel requestModel = new CategoryCourseRequestModel();
        // The same zero-based to one-based shift applies here, under the field name pageNum.
        requestModel.pageNum = page + 1;
        requestModel.pageSize = pageSize;
        requestModel.categoryId = categoryId;
        LocationModel locationModel = LocationTool.getDefault().getNormetixLocation();
        requestModel.province = locationModel.getProvince().areaName;
        requestModel.city = locationModel.getCity().areaName;
        requestModel.region = locationModel.getCounty().areaName;
        interactor.getCategoryCourseList(requestModel).subscribe(new Consumer<List<CourseListViewModel>>() {
            @Override
            public void accept(List<CourseListViewModel> courseList) throws Exception {
                if(Utility.listHasElement(courseList)){
                    // receiveData is skipped for an empty page, but the size check below still
                    // signals the end.
                    view.receiveData(tranformList(courseList));
                }
                if (courseList.size() < pageSize){
                    view.noMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.receiveDataError(throwable.getMessage());
            }
        });
    }


    /**
     * Each entry is mapped to a new view model. The id, name and image are copied, and video_hit
     * becomes video_heat. Other fields keep their defaults.
     */
    private List<CourseDetailInfoViewModel> tranformList(List<CourseListViewModel> courseList){
        List<CourseDetailInfoViewModel> list = new ArrayList<>();
        CourseDetailInfoViewModel viewModel = null;
        for (CourseListViewModel model : courseList) {
            viewModel = new CourseDetailInfoViewModel();
            viewModel.courseId = model.courseId;
            viewModel.title = model.courseName;
            viewModel.smallPicture = model.courseImgUrl;
            viewModel.video_heat = model.video_hit;

            list.add(viewModel);
        }
        return list;
    }

    /**
     * Only entries that are NgCourseSectionItemViewModel contribute, and each adds all of its
     * courses in order. Any other IRecommendCourse type is dropped.
     */
    private List<CourseDetailInfoViewModel> tranformRecommendList(List<IRecommendCourse> recommendCourseList){
        List<CourseDetailInfoViewModel> list = new ArrayList<>();
        for (IRecommendCourse recommend: recommendCourseList) {
            if(recommend instanceof NgCourseSectionItemViewModel){
               list.addAll(((NgCourseSectionItemViewModel) recommend).courseList);
            }
        }
        return list;
    }
}
