package com.normetix.business.community.model;

/**
 * When a user last looked at the subscribed topics, kept as JSON in the cache.
 */
public class UserFavoriteTopicRefreshModel {
    public int userId;
    public long time;

    public UserFavoriteTopicRefreshModel(int userId, long time) {
        this.userId = userId;
        this.time = time;
    }
}
