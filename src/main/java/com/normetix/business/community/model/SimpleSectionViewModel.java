package com.normetix.business.community.model;

/**
 * A selectable section (a topic or an industry) shown with an icon and a name.
 */
public class SimpleSectionViewModel {
    public int sectionId = 0;
    public String sectionName = "";
    public String iconUrl = "";
    public boolean isSelected = false;

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean getIsSelected() {
        return isSelected;
    }
}
