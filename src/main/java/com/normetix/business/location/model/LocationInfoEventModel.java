/*
 * Carries one location result as an immutable event. A Builder collects the message and the
 * province, city and county names and codes, and build copies them into a new event whose fields
 * have only getters. Every builder field starts as an empty string, so a failure event built with
 * just setMessage reads empty names and codes rather than null. A builder can be reused, and each
 * build takes a snapshot of its current values.
 */
package com.normetix.business.location.model;

/**
 * Posted on "rx_location_info". message is "location_gps_change" with the names and codes of the
 * place, or "location_gps_fail".
 */
public class LocationInfoEventModel {
    private String message;
    private String proviceName;
    private String cityName;
    private String countyName;
    private String proviceCode;
    private String cityCode;
    private String countyCode;

    /**
     * Private, so events come only from Builder.build; because values are copied here, later
     * setter calls on the builder do not change an event already built.
     */
    private LocationInfoEventModel(Builder builder) {
        this.message = builder.message;
        this.proviceName = builder.proviceName;
        this.cityName = builder.cityName;
        this.countyName = builder.countyName;
        this.proviceCode = builder.proviceCode;
        this.cityCode = builder.cityCode;
        this.countyCode = builder.countyCode;
    }

    public String getMessage() {
        return message;
    }

    public String getProviceName() {
        return proviceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getProviceCode() {
        return proviceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public static class Builder {
        private String message = "";
        private String proviceName = "";
        private String cityName = "";
        private String countyName = "";
        private String proviceCode = "";
        private String cityCode = "";
        private String countyCode = "";

        /**
         * Setters store whatever they get, including null, which replaces the empty default;
         * getters can then return null.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setProviceName(String proviceName) {
            this.proviceName = proviceName;
            return this;
        }

        public Builder setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public Builder setCountyName(String countyName) {
            this.countyName = countyName;
            return this;
        }

        public Builder setProviceCode(String proviceCode) {
            this.proviceCode = proviceCode;
            return this;
        }

        public Builder setCityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder setCountyCode(String countyCode) {
            this.countyCode = countyCode;
            return this;
        }

        /**
         * Nothing is validated; a builder with nothing set yields an event whose every field is an
         * empty string.
         */
        public LocationInfoEventModel build() {
            return new LocationInfoEventModel(this);
        }
    }
}
