package com.normetix.business.companyregion.model;

/**
 * One forum of a company page, as listed in a user's companyForumList.
 */
public class CompanyForumModel {
    private int forumId;
    private String forumName;

    public int getForumId() {
        return forumId;
    }

    public String getForumName() {
        return forumName;
    }
}
