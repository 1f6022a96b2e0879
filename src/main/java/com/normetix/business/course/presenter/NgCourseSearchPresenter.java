/*
 * Runs course keyword search with paging and keeps a per-user search history on the device.
 * loadSearchContentList records the key in the history store and then requests a page of results
 * for the current location. loadNgCourseSearchHistory reads that store back and turns it into the
 * list of keys the view shows.
 */
package com.normetix.business.course.presenter;

import com.normetix.base.model.LocationModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.course.interactor.CourseInteractor;
import com.normetix.business.course.model.requestmodel.CategoryCourseRequestModel;
import com.normetix.business.course.model.viewmodel.NgCourseSearchHistoryItemViewModel;
import com.normetix.business.course.view.foronline.NgCourseSearchView;
import com.normetix.business.location.tool.LocationTool;
import com.normetix.common.utils.Utility;
import com.normetix.dbutil.NgCourseSearchHistoryDBFactory;
import com.normetix.dbutil.model.NgCourseSearchHistoryDBModel;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NgCourseSearchPresenter extends BasePresenter<CourseInteractor, NgCourseSearchView> {
    /**
     * Page size for every search request; a page shorter than this is taken to be the last one.
     */
    private int pageSize = 8;


    /**
     * The key is saved to history before the request is sent, stamped with the current time and
     * the user's ID. This happens on every call, including later pages of the same search.
     */
    public void loadSearchContentList(int pageNum, String searchKey) {
        List<NgCourseSearchHistoryDBModel> searchHistoryDBModels=new ArrayList<>();
        NgCourseSearchHistoryDBModel dbModel=new NgCourseSearchHistoryDBModel();
        dbModel.realmSet$keyName(searchKey);
        dbModel.realmSet$userId(userInfoModel.getUserId());
        dbModel.realmSet$readTime(System.currentTimeMillis());
        searchHistoryDBModels.add(dbModel);
        NgCourseSearchHistoryDBFactory.saveReadHistory(searchHistoryDBModels,userInfoModel.getUserId());
        CategoryCourseRequestModel requestModel = new CategoryCourseRequestModel();
        requestModel.pageNum = pageNum;
        requestModel.pageSize = pageSize;
        requestModel.searchWord = searchKey;
        LocationModel locationModel = LocationTool.getDefault().getNormetixLocation();
        requestModel.province = locationModel.getProvince().areaName;
        requestModel.city = locationModel.getCity().areaName;
        requestModel.region = locationModel.getCounty().areaName;
        interactor.getCategoryCourseList(requestModel).subscribe(courseListViewModelList -> {
            view.receiveData(courseListViewModelList);
            // Example: with pageSize 8, a page of 5 results is shown and then noMoreData is
            // called. A full page of 8 does not trigger it, so the end is only signalled by the
            // next page when that page comes back shorter or empty.
            if (courseListViewModelList.size() < pageSize) {
                view.noMoreData();
            }
        }, throwable -> {
            Timber.e(throwable);
            view.receiveDataError(throwable.getMessage());
        });
    }

    public void loadNgCourseSearchHistory(){
        // Reads this user's stored history from the local database; no network request is made.
        RealmResults<NgCourseSearchHistoryDBModel> userAllReadHistory = NgCourseSearchHistoryDBFactory.getUserAllReadHistory(userInfoModel.getUserId());
        view.loadSearchHistory(transformSearchHistoryList(userAllReadHistory));
    }

    private List<NgCourseSearchHistoryItemViewModel> transformSearchHistoryList(List<NgCourseSearchHistoryDBModel> userAllReadHistory){
        // Returns a new empty list when there is no history, so the view always gets a list.
        // Entries keep the query's order and carry only the key text.
        if (!Utility.listHasElement(userAllReadHistory))
            return new ArrayList<>();
        List<NgCourseSearchHistoryItemViewModel> list=new ArrayList<>();
        for (NgCourseSearchHistoryDBModel ngCourseSearchHistoryDBModel : userAllReadHistory) {
            NgCourseSearchHistoryItemViewModel ngCourseSearchHistoryItemViewModel=new NgCourseSearchHistoryItemViewModel();
            ngCourseSearchHistoryItemViewModel.key=ngCourseSearchHistoryDBModel.realmGet$keyName();
            list.add(ngCourseSearchHistoryItemViewModel);
        }
        return list;
    }

}
