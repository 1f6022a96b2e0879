package com.galvetro.bean;

/** Reply of the SMS code calls; code "01" means the phone is registered or the code is wrong. */
public class VcodeEntity {

    private String code;

    public String getCode() {
        return code;
    }
}
