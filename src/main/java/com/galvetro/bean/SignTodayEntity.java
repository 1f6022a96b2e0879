/*
 * Read-only holder of three top-level strings, none of them nested under data.
 */
package com.galvetro.bean;

/** Flat reply of mobile/IsTodaySignIn. */
public class SignTodayEntity {

    private String TOTAL_INTEGRAL;
    private String CUMULNUM;
    private String isTodaySignIn;

    public String getTOTAL_INTEGRAL() {
        return TOTAL_INTEGRAL;
    }

    public String getCUMULNUM() {
        return CUMULNUM;
    }

    public String getIsTodaySignIn() {
        return isTodaySignIn;
    }
}
