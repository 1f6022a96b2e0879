/*
 * Declares the getter and setter pairs for keyName, userId and readTime that the
 * NgCourseSearchHistoryDBModel proxy implements against its row.
 */
package io.realm;

public interface com_normetix_dbutil_model_NgCourseSearchHistoryDBModelRealmProxyInterface {
    public String realmGet$keyName();
    public void realmSet$keyName(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public long realmGet$readTime();
    public void realmSet$readTime(long value);
}
