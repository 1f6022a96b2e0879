/*
 * Lists the stored accessors, one get/set pair per field, that the city proxy implements so
 * callers reach its row through the same method names.
 */
package io.realm;

public interface com_normetix_dbutil_model_CityModelRealmProxyInterface {
    public int realmGet$cityId();
    public void realmSet$cityId(int value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    public int realmGet$provinceId();
    public void realmSet$provinceId(int value);
    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);
}
