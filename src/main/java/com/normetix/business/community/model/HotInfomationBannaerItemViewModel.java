package com.normetix.business.community.model;

/**
 * A menu or banner entry and where tapping it leads: target names the kind of page, targetId the
 * item to open, value a web address for target "webview".
 */
public class HotInfomationBannaerItemViewModel {
    public String menuName = "";
    public String imageURL = "";
    public String target = "";
    public String targetId = "";
    public String value = "";
}
