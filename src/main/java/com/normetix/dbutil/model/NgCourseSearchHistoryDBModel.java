/*
 * Realm entity for one search history entry: a keyName string as primary key, a user id and a
 * readTime that the history factory sorts on. Fields are read and written through the
 * realmGet$/realmSet$ accessor pairs of the proxy interface.
 */
package com.normetix.dbutil.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NgCourseSearchHistoryDBModel extends RealmObject
        implements com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxyInterface {

    /**
     * Saving an entry with an existing keyName through copyToRealmOrUpdate replaces that row
     * instead of adding a duplicate.
     */
    @PrimaryKey
    public String keyName;
    public int userId;
    public long readTime;

    public NgCourseSearchHistoryDBModel() {
        // A proxy instance gets its object context before the setters below run, so the defaults
        // go through the proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are an empty keyName, user 0 and readTime 0.
        this.realmSet$keyName("");
        this.realmSet$userId(0);
        this.realmSet$readTime(0L);
    }

    @Override
    public String realmGet$keyName() {
        return keyName;
    }

    @Override
    public void realmSet$keyName(String keyName) {
        this.keyName = keyName;
    }

    @Override
    public long realmGet$readTime() {
        return readTime;
    }

    @Override
    public void realmSet$readTime(long readTime) {
        this.readTime = readTime;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
