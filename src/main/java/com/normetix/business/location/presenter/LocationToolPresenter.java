/*
 * Serves province, city and county lists to a RegionView using a store-first pattern. Each public
 * query first reads the Realm store through LocationDBFactory. When rows exist, they go to the
 * view at once and a server request follows only to refresh the store. When none exist, the server
 * result both fills the store and goes to the view. Request errors go to keepStoredOnError, whose
 * body is empty, so the store keeps what it had and the view gets no callback for that request.
 */
package com.normetix.business.location.presenter;

import com.normetix.business.location.interactor.LocationInteractor;
import com.normetix.business.location.view.RegionView;
import com.normetix.common.utils.Utility;
import com.normetix.dbutil.LocationDBFactory;
import com.normetix.dbutil.model.CityModel;
import com.normetix.dbutil.model.CountyModel;
import com.normetix.dbutil.model.ProvinceModel;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;

/*

1. 主动查询（无缓存、优先使用缓存，同时发起网络请求）

 */
public class LocationToolPresenter {
    LocationInteractor interactor;
    RegionView view;
    // 请求失败时保留数据库中已有的数据
    private final Consumer<Throwable> keepStoredOnError = throwable -> {
    };

    public LocationToolPresenter(LocationInteractor interactor, RegionView view) {
        this.interactor = interactor;
        this.view = view;
    }

    public void queryProvince() {
        RealmResults<ProvinceModel> result = LocationDBFactory.getAllProvince();
        // With an empty store the server response is the only data the view will get, so the else
        // branch passes shouldNoticeView as true.
        if (Utility.listHasElement(result)) {
            // 数据库有了就给界面
            view.receiveProvinceData(result);
            // 并且去server检查是否有更新，不需要再给界面
            queryProvinceFromServer(false);
        } else {
            queryProvinceFromServer(true);
        }
    }

    private void queryProvinceFromServer(final boolean shouldNoticeView) {
        HashMap<String, Object> params = new HashMap<>();
        // The province request always sends countryId 1 and nothing else, whatever the caller's
        // context.
        params.put("countryId", 1);
        interactor.queryProvince(params).subscribe(new Consumer<List<ProvinceModel>>() {
            @Override
            public void accept(List<ProvinceModel> provinceModels) throws Exception {
                // 更新数据库
                LocationDBFactory.saveProvinceModel(provinceModels);

                // The save above runs on both paths. When shouldNoticeView is false, the response
                // only refreshes the store for the next query, because the view already has the
                // stored rows.
                if (shouldNoticeView) {
                    view.receiveProvinceData(provinceModels);
                }
            }
        }, keepStoredOnError);
    }

    public void queryCity(int provinceId) {
        RealmResults<CityModel> result = LocationDBFactory.getCityList(provinceId);
        if (Utility.listHasElement(result)) {
            // 数据库有了就给界面
            view.receiveCityData(result);
            // 并且去server检查是否有更新，不需要再给界面
            queryCityFromServer(provinceId, false);
        } else {
            queryCityFromServer(provinceId, true);
        }
    }

    private void queryCityFromServer(int provinceId, final boolean shouldNoticeView) {
        HashMap<String, Object> params = new HashMap<>();
        // An id of zero or less switches the request from provinceId to countryCode. For example,
        // queryCity(-1), as called by LocationTool.cacheLocationInfo, sends only countryCode
        // "086". The store lookup in queryCity still uses the raw id.
        if (provinceId > 0) {
            params.put("provinceId", provinceId);
        } else {
            // 查中国的
            params.put("countryCode", "086");
        }
        interactor.queryCity(params).subscribe(new Consumer<List<CityModel>>() {
            @Override
            public void accept(List<CityModel> cityModels) throws Exception {
                // 更新数据库
                LocationDBFactory.saveCityModel(cityModels);

                if (shouldNoticeView) {
                    view.receiveCityData(cityModels);
                }
            }
        }, keepStoredOnError);
    }

    public void queryCounty(int cityId) {
        RealmResults<CountyModel> result = LocationDBFactory.getCountyList(cityId);
        if (Utility.listHasElement(result)) {
            // 数据库有了就给界面
            view.receiveCountyData(result);
            // 并且去server检查是否有更新，不需要再给界面
            queryCountyFromServer(cityId, false);
        } else {
            queryCountyFromServer(cityId, true);
        }
    }

    private void queryCountyFromServer(int cityId, final boolean shouldNoticeView) {
        HashMap<String, Object> params = new HashMap<>();
        // Applies the same rule as queryCityFromServer: a cityId of zero or less sends countryCode
        // instead of cityId.
        if (cityId > 0) {
            params.put("cityId", cityId);
        } else {
            // 查中国的
            params.put("countryCode", "086");
        }
        interactor.queryCounty(params).subscribe(new Consumer<List<CountyModel>>() {
            @Override
            public void accept(List<CountyModel> countyModels) throws Exception {
                // 更新数据库
                LocationDBFactory.saveCountyModel(countyModels);

                if (shouldNoticeView) {
                    view.receiveCountyData(countyModels);
                }
            }
        }, keepStoredOnError);
    }
}
