package com.normetix.business.location.view;

import com.normetix.dbutil.model.CityModel;
import com.normetix.dbutil.model.CountyModel;
import com.normetix.dbutil.model.ProvinceModel;

import java.util.List;

/**
 * Receives the province, city and county lists, from the Realm cache or from the server.
 */
public interface RegionView {
    void receiveProvinceData(List<ProvinceModel> modelList);

    void receiveCityData(List<CityModel> modelList);

    void receiveCountyData(List<CountyModel> modelList);
}
