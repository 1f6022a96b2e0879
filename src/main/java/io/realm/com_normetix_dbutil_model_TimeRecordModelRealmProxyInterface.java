/*
 * Declares a getter and setter pair, named realmGet$ and realmSet$, for each of ten String fields:
 * startTime, endTime, userId, passort_id, activities, version, deviceid, clientIp, courseId and
 * lessonId. Every field is typed String, including the times and the ids, so callers must do any
 * parsing themselves.
 */
package io.realm;

public interface com_normetix_dbutil_model_TimeRecordModelRealmProxyInterface {
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$passort_id();
    public void realmSet$passort_id(String value);
    public String realmGet$activities();
    public void realmSet$activities(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$deviceid();
    public void realmSet$deviceid(String value);
    public String realmGet$clientIp();
    public void realmSet$clientIp(String value);
    public String realmGet$courseId();
    public void realmSet$courseId(String value);
    public String realmGet$lessonId();
    public void realmSet$lessonId(String value);
}
