package com.normetix.business.location.interactor;

import com.normetix.dbutil.model.CityModel;
import com.normetix.dbutil.model.CountyModel;
import com.normetix.dbutil.model.ProvinceModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Region lists from the server, already turned into the Realm models the cache stores.
 */
public interface LocationInteractor {
    Observable<List<ProvinceModel>> queryProvince(HashMap<String, Object> params);

    Observable<List<CityModel>> queryCity(HashMap<String, Object> params);

    Observable<List<CountyModel>> queryCounty(HashMap<String, Object> params);
}
