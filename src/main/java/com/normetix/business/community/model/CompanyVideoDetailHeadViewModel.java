/*
 * Holds the header fields of a company video detail page; hit and commentCount are display
 * Strings, not numbers.
 */
package com.normetix.business.community.model;

public class CompanyVideoDetailHeadViewModel {
    public int userId = 0;
    public String articleId = "";
    public String videoImageUrl = "";
    public String userName = "";
    public String title = "";
    public String date = "";
    public String hit = "";
    public String commentCount = "";
    public boolean isCollected = false;
}
