/*
 * Read-only record of a menu entry's name, image, link type and link text.
 */
package com.normetix.business.community.model.respModel;

/**
 * One menu entry of a company page.
 */
public class CommunityUserMenuModel {
    private String name;
    private String image;
    /**
     * Zero when unset; its values are not interpreted here.
     */
    private int linkType;
    private String linkText;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkText() {
        return linkText;
    }
}
