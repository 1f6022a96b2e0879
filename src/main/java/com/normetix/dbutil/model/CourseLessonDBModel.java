package com.normetix.dbutil.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_normetix_dbutil_model_CourseLessonDBModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A lesson the user has opened (local read marks of a course's lesson list); lessonId is the
 * primary key.
 */
public class CourseLessonDBModel extends RealmObject
        implements com_normetix_dbutil_model_CourseLessonDBModelRealmProxyInterface {

    @PrimaryKey
    public String lessonId;
    public int userId;
    public String type;

    public CourseLessonDBModel() {
        // A managed proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$lessonId() {
        return lessonId;
    }

    @Override
    public void realmSet$lessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
