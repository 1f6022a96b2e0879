package com.normetix.business.community.view.farmexample;

import com.normetix.base.view.BaseView;
import com.normetix.business.community.model.SNSTopicItemViewModel;

import java.util.List;

/**
 * Callbacks of the all-topics screen: a page of topics (with the user's subscribed topics on the
 * first page), a page of search results, the end of the list or a failure.
 */
public interface FarmExampleAllTopicView extends BaseView {
    void showAllTopicData(List<SNSTopicItemViewModel> myTopicList, List<SNSTopicItemViewModel> hotTopicList);

    void showSearchResult(List<SNSTopicItemViewModel> list);

    void noMoreData();

    void receiveDataError(String errorTxt);
}
