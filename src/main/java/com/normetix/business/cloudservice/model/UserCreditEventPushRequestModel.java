/*
 * Request body for pushing a credit event; every field starts at zero or an empty string rather
 * than null.
 */
package com.normetix.business.cloudservice.model;

public class UserCreditEventPushRequestModel {
    public int userId = 0;
    public String eventCode = "";
    public String appCode = "";
    public int infoType = 0;
    public String infoId = "";
    public String changeDescription = "";
    public String ipAddress = "";
}
