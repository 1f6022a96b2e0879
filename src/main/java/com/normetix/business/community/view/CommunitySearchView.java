/*
 * The contract a community search presenter uses to push results to its screen. It covers crop
 * searches as sections and topics, followed users with recommendations, and mixed results of
 * users, topics and articles. It also reports errors and signals when there is no more content to
 * load.
 */
package com.normetix.business.community.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.SimpleSectionViewModel;

import java.util.List;

public interface CommunitySearchView extends BaseView {
    void showCropSearchResult(List<SimpleSectionViewModel> sectionViewModelList, List<SNSTopicItemViewModel> topicItemViewModelList);

    void showFollowUserList(List<CommunityUserViewModel> userViewModelList, List<CommunityUserViewModel> recommendUserList);

    void showMixSearchContent(List<CommunityUserViewModel> userViewModelList, List<SNSTopicItemViewModel> topicItemViewModelList, List<IInfomationItem> articleItemList);

    void loadDataError(String message);

    void noMoreContent();
}
