package com.normetix.business.location.model;

/**
 * One entry of the bare JSON array the county query answers.
 */
public class NewCountyRespModel {
    private int countyId;
    private String countyName;
    private int cityId;

    public int getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public int getCityId() {
        return cityId;
    }
}
