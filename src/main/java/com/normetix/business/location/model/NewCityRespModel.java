package com.normetix.business.location.model;

/**
 * One entry of the bare JSON array the city query answers.
 */
public class NewCityRespModel {
    private int cityId;
    private String cityName;
    private int provinceId;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getProvinceId() {
        return provinceId;
    }
}
