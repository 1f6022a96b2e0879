/*
 * Declares the getter and setter pairs through which county data is read and written: an int
 * countyId, a String countyName, an int cityId and a String countyCode.
 */
package io.realm;

public interface com_normetix_dbutil_model_CountyModelRealmProxyInterface {
    public int realmGet$countyId();
    public void realmSet$countyId(int value);
    public String realmGet$countyName();
    public void realmSet$countyName(String value);
    public int realmGet$cityId();
    public void realmSet$cityId(int value);
    public String realmGet$countyCode();
    public void realmSet$countyCode(String value);
}
