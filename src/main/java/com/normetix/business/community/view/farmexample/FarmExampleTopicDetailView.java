package com.normetix.business.community.view.farmexample;

import com.normetix.base.view.BaseView;
import com.normetix.business.community.model.SNSTopicItemViewModel;

/**
 * Receives a topic's refreshed header data, or null when it could not be loaded.
 */
public interface FarmExampleTopicDetailView extends BaseView {
    void loadTopicInfo(SNSTopicItemViewModel topicItem);
}
