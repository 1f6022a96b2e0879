package com.normetix.business.community.tool;

import com.normetix.base.model.SimpleViewModel;

/**
 * Result of subscribing to or unsubscribing from a topic, success or failure alike.
 */
public interface SubscribeSNSTopicContract {
    void favoriteTopicResult(SimpleViewModel result);
}
