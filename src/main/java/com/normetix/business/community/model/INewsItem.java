package com.normetix.business.community.model;

/**
 * An item of a news list: its kind and the time it was created, in milliseconds.
 */
public interface INewsItem {
    int getNewsItemType();

    long getCreateTime();
}
