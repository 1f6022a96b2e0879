package com.normetix.business.location.model;

/**
 * One entry of the bare JSON array the province query answers.
 */
public class NewProvinceRespModel {
    private int provinceId;
    private String provinceName;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
