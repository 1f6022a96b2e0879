/*
 * Declares what a data-driven screen must offer: base data handling over a List of
 * IInfomationItem, plus one method that shows two topic lists.
 */
package com.normetix.business.community.view.farmexample;

import com.normetix.base.view.BaseDataView;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.SNSTopicItemViewModel;

import java.util.List;

public interface FarmExampleView extends BaseDataView<List<IInfomationItem>> {
    void showUserTopicData(List<SNSTopicItemViewModel> userTopicList,List<SNSTopicItemViewModel> otherTopicList);
}
