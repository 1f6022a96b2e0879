/*
 * Callback contract for the article list screen, adding per-item like and subscribe flags to the
 * inherited data callbacks.
 */
package com.normetix.business.community.view;

import com.normetix.base.view.BaseDataView;
import com.normetix.business.community.model.IInfomationItem;

import java.util.List;

public interface CommunityArticleListView extends BaseDataView<List<IInfomationItem>> {

    void updateLikeStatus(List<Integer> praiseList, List<Integer> subscribeList);
}
