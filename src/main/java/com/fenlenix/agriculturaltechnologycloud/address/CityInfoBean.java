package com.fenlenix.agriculturaltechnologycloud.address;

/**
 * One region of the xzqh1.db region table: its name and its administrative code.
 */
public class CityInfoBean {

    private String name;
    private String code;

    public CityInfoBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
