package com.galvetro.bean;

/** Flat reply of mobile/getUserAccountID. */
public class AccountIdEntity {

    private String ACCOUNTID;

    public String getACCOUNTID() {
        return ACCOUNTID;
    }
}
