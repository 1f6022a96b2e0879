package com.normetix.business.community.model;

/**
 * A hot topic row of the information list.
 */
public class NgHotTopicItemViewModel implements IInfomationItem {
    public int subjectId = 0;
    public String topicPicture = "";

    @Override
    public int getItemType() {
        return INFO_TYPE_TOPIC;
    }
}
