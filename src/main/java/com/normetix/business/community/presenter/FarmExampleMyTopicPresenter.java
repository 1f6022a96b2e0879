/*
 * Feeds the my-topics list from the user's favorite topics and the topic selector's search from
 * the keyword topic query; both hand each page to receiveData and call noMoreData when a page
 * holds fewer than pageSize rows.
 */
package com.normetix.business.community.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.view.farmexample.FarmExampleMyTopicView;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Pages through the topics the user subscribed to, and searches all topics by name for the topic
 * selector.
 */
public class FarmExampleMyTopicPresenter extends BasePresenter<CommunityInteractor, FarmExampleMyTopicView> {
    private final int pageSize = 20;

    /**
     * A guest has no subscriptions: the view gets an empty, final page.
     */
    public void loadMyTopicData(int pageNum, long lastReadTime) {
        if (userInfoModel.isGuest()) {
            view.receiveData(new ArrayList<>());
            view.noMoreData();
            return;
        }
        interactor.loadUserFavoriteSNSSubjectList(pageNum, pageSize, userInfoModel.getUserId(), lastReadTime)
                .subscribe(list -> {
                    // Every row comes from the favorites list, so it is marked subscribed without
                    // a status query.
                    for (SNSTopicItemViewModel item : list) {
                        item.hasSubscribed = true;
                    }
                    view.receiveData(list);
                    if (list.size() < pageSize) {
                        view.noMoreData();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    view.receiveDataError("获取话题失败");
                });
    }

    public void searchTopic(String keyword, int pageNum) {
        // Search rows keep hasSubscribed as the server returned it; no status lookup runs here,
        // unlike the all-topics search.
        interactor.loadSubjectList(pageNum, pageSize, keyword)
                .subscribe(list -> {
                    view.receiveData(list);
                    if (list.size() < pageSize) {
                        view.noMoreData();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    view.receiveDataError("搜索话题失败");
                });
    }
}
