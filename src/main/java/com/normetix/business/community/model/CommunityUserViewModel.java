/*
 * Holds the basic user fields shown in community lists; userType is lint-checked against
 * ICommunity.UserType and starts at USER_TYPE_NORMAL (0).
 */
package com.normetix.business.community.model;

public class CommunityUserViewModel {
    public int userId = 0;
    public String userName = "";
    public String avatarUrl = "";
    public String title = "";
    public int answerCount = 0;
    public int praiseCount = 0;
    @ICommunity.UserType public int userType = ICommunity.USER_TYPE_NORMAL;
    public int subscribeStatus = 0;
    public int followerCount = 0; //粉丝数
}
