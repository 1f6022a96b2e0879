/*
 * Stores and queries a three-level location hierarchy of provinces, cities and counties in Realm.
 * The levels are linked by provinceId and cityId: a caller resolves a province by name, passes its
 * id to the city lookups, then passes a city id to the county lookups. The save methods upsert a
 * whole list, and the list queries return live RealmResults sorted by id.
 */
package com.normetix.dbutil;

import com.normetix.dbutil.model.CityModel;
import com.normetix.dbutil.model.CountyModel;
import com.normetix.dbutil.model.ProvinceModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class LocationDBFactory {

    public static void saveProvinceModel(List<ProvinceModel> provinceModel) {
        // The whole list is written in one transaction, so an exception cancels it and none of the
        // rows are kept.
        NormetixRealm.getInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(provinceModel));
    }

    public static void saveCityModel(List<CityModel> cityModel) {
        NormetixRealm.getInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(cityModel));
    }

    public static void saveCountyModel(List<CountyModel> regionModel) {
        NormetixRealm.getInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(regionModel));
    }

    public static RealmResults<ProvinceModel> getAllProvince() {
        // RealmResults are live. They reflect later writes and are bound to the thread of the
        // Realm instance that produced them.
        return NormetixRealm.getInstance().where(ProvinceModel.class).sort("provinceId").findAll();
    }

    public static RealmResults<CityModel> getCityList(int provinceId) {
        // An unknown provinceId gives an empty result, not null.
        return NormetixRealm.getInstance().where(CityModel.class).equalTo("provinceId", provinceId).sort("cityId").findAll();
    }

    public static RealmResults<CountyModel> getCountyList(int cityId) {
        return NormetixRealm.getInstance().where(CountyModel.class).equalTo("cityId", cityId).sort("countyId").findAll();
    }

    public static ProvinceModel getProvinceByName(String provinceName) {
        // These lookups use the default Realm, not NormetixRealm. findFirst returns null when nothing
        // matches, and the sort makes the lowest id win for duplicate names.
        return Realm.getDefaultInstance().where(ProvinceModel.class).equalTo("provinceName",provinceName).sort("provinceId").findFirst();
    }

    public static CityModel getCityByProvinceIdAndCityName(int provinceId, String cityName) {
        return Realm.getDefaultInstance().where(CityModel.class).equalTo("provinceId",provinceId).equalTo("cityName",cityName).sort("cityId").findFirst();
    }

    public static CountyModel getRegionByCityIdAndRegionName(int cityId, String countyName) {
        return Realm.getDefaultInstance().where(CountyModel.class).equalTo("cityId", cityId).equalTo("countyName", countyName).sort("countyId").findFirst();
    }

    public static RealmResults<CountyModel> getRegionListByCiyId(int cityId) {
        // This is the same query as getCountyList, but it returns no rows written only to
        // NormetixRealm.
        return Realm.getDefaultInstance().where(CountyModel.class).equalTo("cityId", cityId).sort("countyId").findAll();
    }

}
