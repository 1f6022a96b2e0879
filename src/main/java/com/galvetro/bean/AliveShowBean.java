package com.galvetro.bean;

/** Reply of mobileLiveHandle/getzbzt: sub_code "10" and status "Y" show the live entrance. */
public class AliveShowBean {

    private String sub_code;
    private String status;

    public String getSub_code() {
        return sub_code;
    }

    public String getStatus() {
        return status;
    }
}
