package com.normetix.business.community.view.farmexample;

import com.normetix.base.view.BaseDataView;
import com.normetix.business.community.model.CommunityUserViewModel;

import java.util.List;

/**
 * Receives pages of users. On the first page of followed users, the recently @-mentioned users
 * arrive through showRecentAtUser before the page itself.
 */
public interface FarmExampleUserSearchView extends BaseDataView<List<CommunityUserViewModel>> {
    void showRecentAtUser(List<CommunityUserViewModel> userList);
}
