/*
 * Fetches provinces, cities and counties from the server through LocationService and turns each
 * reply entry into a new ProvinceModel, CityModel or CountyModel built with new, so it is not
 * attached to any Realm. Each query builds its endpoint with ServerUrlUtil from a method name,
 * POST and version 1.1, and passes params on unchanged. It returns an Observable that subscribes
 * on the io scheduler and delivers the converted list on the Android main thread. Nothing is
 * cached or written to Realm in this class.
 */
package com.normetix.business.location.interactor;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.LocationService;
import com.normetix.business.location.model.NewCityRespModel;
import com.normetix.business.location.model.NewCountyRespModel;
import com.normetix.business.location.model.NewProvinceRespModel;
import com.normetix.dbutil.model.CityModel;
import com.normetix.dbutil.model.CountyModel;
import com.normetix.dbutil.model.ProvinceModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The region queries answer bare JSON arrays; each entry becomes an unmanaged Realm model.
 */
public class LocationInteractorImpl implements LocationInteractor {
    /**
     * The single dependency; all three queries go through it, and this class never reassigns it
     * after construction.
     */
    private LocationService locationService;

    public LocationInteractorImpl(LocationService locationService) {
        this.locationService = locationService;
    }

    @Override
    public Observable<List<ProvinceModel>> queryProvince(HashMap<String, Object> params) {
        // subscribeOn takes effect for the whole chain wherever it sits, so the request and the
        // map step run off the main thread; observeOn switches only the emitted list to the main
        // thread. Nothing is sent until someone subscribes.
        return locationService.provinceQuery(ServerUrlUtil.getUri("region.province.query", "POST", "1.1"), params)
                .map(new Function<List<NewProvinceRespModel>, List<ProvinceModel>>() {
                    @Override
                    public List<ProvinceModel> apply(List<NewProvinceRespModel> respList) throws Exception {
                        List<ProvinceModel> result = new ArrayList<>();
                        // A null body yields an empty list instead of an error, so callers cannot
                        // tell an empty region level from a missing reply.
                        if (respList != null) {
                            for (NewProvinceRespModel resp : respList) {
                                // Builds a fresh object for each entry and copies the id and name
                                // field by field; the list keeps the server's order, and
                                // duplicates are kept as they came.
                                ProvinceModel model = new ProvinceModel();
                                model.realmSet$provinceId(resp.getProvinceId());
                                model.realmSet$provinceName(resp.getProvinceName());
                                result.add(model);
                            }
                        }
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CityModel>> queryCity(HashMap<String, Object> params) {
        // Same chain as the province query with a different method name; a change to the version
        // or HTTP method has to be made in all three queries.
        return locationService.cityQuery(ServerUrlUtil.getUri("region.city.query", "POST", "1.1"), params)
                .map(new Function<List<NewCityRespModel>, List<CityModel>>() {
                    @Override
                    public List<CityModel> apply(List<NewCityRespModel> respList) throws Exception {
                        List<CityModel> result = new ArrayList<>();
                        if (respList != null) {
                            for (NewCityRespModel resp : respList) {
                                CityModel model = new CityModel();
                                model.realmSet$cityId(resp.getCityId());
                                model.realmSet$cityName(resp.getCityName());
                                // provinceId links each city to its parent province.
                                model.realmSet$provinceId(resp.getProvinceId());
                                result.add(model);
                            }
                        }
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CountyModel>> queryCounty(HashMap<String, Object> params) {
        // Same chain again for counties; only the method name and the copied fields differ.
        return locationService.countyQuery(ServerUrlUtil.getUri("region.county.query", "POST", "1.1"), params)
                .map(new Function<List<NewCountyRespModel>, List<CountyModel>>() {
                    @Override
                    public List<CountyModel> apply(List<NewCountyRespModel> respList) throws Exception {
                        List<CountyModel> result = new ArrayList<>();
                        if (respList != null) {
                            for (NewCountyRespModel resp : respList) {
                                CountyModel model = new CountyModel();
                                model.realmSet$countyId(resp.getCountyId());
                                model.realmSet$countyName(resp.getCountyName());
                                // cityId links each county to its parent city.
                                model.realmSet$cityId(resp.getCityId());
                                result.add(model);
                            }
                        }
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
