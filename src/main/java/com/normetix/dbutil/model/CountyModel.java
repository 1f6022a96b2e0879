/*
 * Stores one county row in Realm and presents it to the selector, through ISelectAble, as a name
 * and an id. getName and getId read through the realmGet$ accessors, so a managed instance reports
 * the values from its row rather than from the plain fields. cityId links each county to the
 * CityModel whose cityId matches, which is how a county list follows the chosen city.
 */
package com.normetix.dbutil.model;

import com.normetix.common.view.jdselector.ISelectAble;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_normetix_dbutil_model_CountyModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A county of the cached region lists (region.county.query); countyId is the primary key.
 */
public class CountyModel extends RealmObject
        implements com_normetix_dbutil_model_CountyModelRealmProxyInterface, ISelectAble {

    /**
     * Realm allows only one row per countyId.
     */
    @PrimaryKey
    public int countyId;
    public String countyName;
    /**
     * Refers to the parent city's cityId.
     */
    public int cityId;
    public String countyCode;

    public CountyModel() {
        // A managed proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getName() {
        return realmGet$countyName();
    }

    @Override
    public int getId() {
        return realmGet$countyId();
    }

    @Override
    public int realmGet$countyId() {
        return countyId;
    }

    @Override
    public void realmSet$countyId(int countyId) {
        this.countyId = countyId;
    }

    @Override
    public String realmGet$countyName() {
        return countyName;
    }

    @Override
    public void realmSet$countyName(String countyName) {
        this.countyName = countyName;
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
    public String realmGet$countyCode() {
        return countyCode;
    }

    @Override
    public void realmSet$countyCode(String countyCode) {
        this.countyCode = countyCode;
    }
}
