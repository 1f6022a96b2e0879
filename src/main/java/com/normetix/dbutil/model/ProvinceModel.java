/*
 * Holds one province row and offers it to selection lists through ISelectAble's getName and getId.
 * Each field has a realmGet$/realmSet$ pair that here reads or writes the field directly. getName
 * and getId call those accessors rather than the fields, so a managed subclass that overrides them
 * supplies the stored values.
 */
package com.normetix.dbutil.model;

import com.normetix.common.view.jdselector.ISelectAble;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_normetix_dbutil_model_ProvinceModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A province of the cached region lists (region.province.query); provinceId is the primary key.
 */
public class ProvinceModel extends RealmObject
        implements com_normetix_dbutil_model_ProvinceModelRealmProxyInterface, ISelectAble {

    @PrimaryKey
    public int provinceId;
    public String provinceName;
    public String provinceCode;

    /**
     * Runs inside super() of any proxy subclass, before that subclass's constructor body, which
     * relies on the bound state.
     */
    public ProvinceModel() {
        // A managed proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getName() {
        return realmGet$provinceName();
    }

    @Override
    public int getId() {
        return realmGet$provinceId();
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
    public String realmGet$provinceName() {
        return provinceName;
    }

    @Override
    public void realmSet$provinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public String realmGet$provinceCode() {
        return provinceCode;
    }

    @Override
    public void realmSet$provinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
