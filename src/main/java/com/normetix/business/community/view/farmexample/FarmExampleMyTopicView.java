package com.normetix.business.community.view.farmexample;

import com.normetix.base.view.BaseDataView;
import com.normetix.business.community.model.SNSTopicItemViewModel;

import java.util.List;

/**
 * Receives the pages of the user's subscribed topics, or of a topic search.
 */
public interface FarmExampleMyTopicView extends BaseDataView<List<SNSTopicItemViewModel>> {
}
