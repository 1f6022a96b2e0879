/*
 * Declares the accessors the proxy implements for the userId key and updateTime.
 */
package io.realm;

public interface com_normetix_dbutil_model_CommunityUserDBModelRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
}
