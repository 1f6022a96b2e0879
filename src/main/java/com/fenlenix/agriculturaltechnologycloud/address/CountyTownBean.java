package com.fenlenix.agriculturaltechnologycloud.address;

/**
 * One town of getTowns.shtml: its name (town) and its code.
 */
public class CountyTownBean {

    private String code;
    private String town;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
