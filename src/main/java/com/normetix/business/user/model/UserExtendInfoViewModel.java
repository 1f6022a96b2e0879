package com.normetix.business.user.model;

/**
 * One extended value of a user (user2.data.query), e.g. dataCode "introduction".
 */
public class UserExtendInfoViewModel {
    public boolean successGetInfo = false;
    public int userID = 0;
    public String dataCode = "";
    public String dataValue = "";
}
