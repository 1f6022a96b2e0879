/*
 * Stores one city row in Realm and presents it to the selector, through ISelectAble, as a name and
 * an id. getName and getId read through the realmGet$ accessors rather than the fields, so a
 * managed instance answers from its stored row. provinceId links each city to its province, and
 * CountyModel.cityId refers back to cityId.
 */
package com.normetix.dbutil.model;

import com.normetix.common.view.jdselector.ISelectAble;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_normetix_dbutil_model_CityModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A city of the cached region lists (region.city.query); cityId is the primary key.
 */
public class CityModel extends RealmObject
        implements com_normetix_dbutil_model_CityModelRealmProxyInterface, ISelectAble {

    /**
     * Realm allows only one row per cityId.
     */
    @PrimaryKey
    public int cityId;
    public String cityName;
    /**
     * Parent province of this city, used to group cities under their province.
     */
    public int provinceId;
    public String cityCode;

    public CityModel() {
        // A managed proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getName() {
        return realmGet$cityName();
    }

    @Override
    public int getId() {
        return realmGet$cityId();
    }

    @Override
    public int realmGet$cityId() {
        return cityId;
    }

    @Override
    public void realmSet$cityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public void realmSet$cityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int realmGet$provinceId() {
        return provinceId;
    }

    @Override
    public void realmSet$provinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public String realmGet$cityCode() {
        return cityCode;
    }

    @Override
    public void realmSet$cityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
