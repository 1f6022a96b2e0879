package com.galvetro.bean;

/** Plain reply envelope; only the code is read ("10" ok, "01"/"02" failures). */
public class BaseEntity {

    private String code;

    public String getCode() {
        return code;
    }
}
