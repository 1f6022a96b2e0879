package com.galvetro.bean;

/** Flat reply of mobile/inviteCode. */
public class InviteEntity {

    private String INVITECODE;

    public String getINVITECODE() {
        return INVITECODE;
    }
}
