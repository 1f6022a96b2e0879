package com.normetix.business.community.tool;

/**
 * Called once a follow or unfollow request succeeded, with the operation sent (1 follow, 0 unfollow).
 */
public interface SubscribeSNSUserContract {
    void subscribeUserSuccess(int operation);
}
