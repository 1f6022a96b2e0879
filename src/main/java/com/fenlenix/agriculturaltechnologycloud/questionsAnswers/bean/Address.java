/*
 * Holds a user's region read from JSON as Province, City, County and Town, through plain getters
 * and setters with no checks or defaults.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Region of a user as JSON: Province, City, County, Town (lower-case keys are read too).
 */
public class Address {

    /**
     * Gson writes the capitalized key and also accepts the lower-case one when reading. A key
     * absent from the JSON leaves its field null, and no part is required to be present.
     */
    @SerializedName(value = "Province", alternate = {"province"})
    private String Province;
    @SerializedName(value = "City", alternate = {"city"})
    private String City;
    @SerializedName(value = "County", alternate = {"county"})
    private String County;
    @SerializedName(value = "Town", alternate = {"town"})
    private String Town;

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String County) {
        this.County = County;
    }

    public String getTown() {
        return Town;
    }

    public void setTown(String Town) {
        this.Town = Town;
    }

}
