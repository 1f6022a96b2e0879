/*
 * Holds one timed lesson session per row, with the user, device, client address, course, lesson
 * and a free-text activities value, every one stored as a String. Each field has a
 * realmGet$/realmSet$ pair that here reads or writes the field directly, for a managed subclass to
 * override. Because the key is startTime, two sessions whose start text is the same cannot be kept
 * as separate rows. A session's start string must be set before the object is stored, since it
 * names the row.
 */
package com.normetix.dbutil.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_normetix_dbutil_model_TimeRecordModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One lesson watching session (course.app.time.record), kept until it is uploaded. startTime (epoch
 * millis as text) is the primary key; endTime stays empty while the session is open.
 */
public class TimeRecordModel extends RealmObject
        implements com_normetix_dbutil_model_TimeRecordModelRealmProxyInterface {

    /**
     * Compared as text, so "1000" and "01000" would be two different keys.
     */
    @PrimaryKey
    public String startTime;
    /**
     * Also text, so nothing here checks that it is later than startTime or even numeric.
     */
    public String endTime;
    public String userId;
    public String passort_id;
    public String activities;
    public String version;
    public String deviceid;
    public String clientIp;
    public String courseId;
    public String lessonId;

    /**
     * Runs inside a proxy's super() call, so its state is bound before the proxy's own constructor
     * body runs.
     */
    public TimeRecordModel() {
        // A managed proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$passort_id() {
        return passort_id;
    }

    @Override
    public void realmSet$passort_id(String passort_id) {
        this.passort_id = passort_id;
    }

    @Override
    public String realmGet$activities() {
        return activities;
    }

    @Override
    public void realmSet$activities(String activities) {
        this.activities = activities;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public String realmGet$deviceid() {
        return deviceid;
    }

    @Override
    public void realmSet$deviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    @Override
    public String realmGet$clientIp() {
        return clientIp;
    }

    @Override
    public void realmSet$clientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    @Override
    public String realmGet$courseId() {
        return courseId;
    }

    @Override
    public void realmSet$courseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public String realmGet$lessonId() {
        return lessonId;
    }

    @Override
    public void realmSet$lessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
