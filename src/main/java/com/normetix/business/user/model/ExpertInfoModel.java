package com.normetix.business.user.model;

/**
 * Expert identity of a user. The ids are filled only when isSuccess is true.
 */
public class ExpertInfoModel {
    public boolean isSuccess = false;
    public int expertId = 0;
    public int groupId = 0;
    public int isGroupLeader = 0;
}
