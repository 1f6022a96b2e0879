/*
 * Declares the get and set pairs for provinceId, provinceName and provinceCode through which Realm
 * code reaches a province's stored fields.
 */
package io.realm;

public interface com_normetix_dbutil_model_ProvinceModelRealmProxyInterface {
    public int realmGet$provinceId();
    public void realmSet$provinceId(int value);
    public String realmGet$provinceName();
    public void realmSet$provinceName(String value);
    public String realmGet$provinceCode();
    public void realmSet$provinceCode(String value);
}
