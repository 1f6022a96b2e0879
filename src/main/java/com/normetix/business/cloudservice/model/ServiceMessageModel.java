/*
 * Realm-persisted service message holding text and a version; code is the primary key, so Realm
 * stores at most one record per code.
 */
package com.normetix.business.cloudservice.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ServiceMessageModel extends RealmObject {
    @PrimaryKey
    public int code;
    public String message;
    public int version;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getVersion() {
        return version;
    }
}
