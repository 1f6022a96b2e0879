/*
 * Builds the all-topics screen: on page 1 a signed-in user's subscribed topics are fetched
 * alongside a page of ranked topics, and keyword search runs over all topics. Both the ranked page
 * and the search results pass through withSubscribeStatus, which asks for one status per topic id
 * and copies each onto the topic at the same position. Each result goes to the view, and a list
 * shorter than pageSize tells it paging has ended.
 */
package com.normetix.business.community.presenter;

import android.util.Pair;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.SNSSubjectListRequestModel;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.view.farmexample.FarmExampleAllTopicView;
import com.normetix.common.utils.Utility;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Pages through all topics, ranked, with the user's subscribed topics on top of the first page,
 * and searches topics by name.
 */
public class FarmExampleAllTopicPresenter extends BasePresenter<CommunityInteractor, FarmExampleAllTopicView> {
    /**
     * Shared by the ranked load and search; a reply with fewer rows than this ends paging.
     */
    private final int pageSize = 20;
    /**
     * Enough subscribed topics for the screen to know whether to offer "more" (it shows 6).
     */
    private final int myTopicPageSize = 20;

    /**
     * lastReadTime lets the server count each subscribed topic's new threads since that time.
     */
    public void loadAllTopicData(int pageNum, long lastReadTime) {
        SNSSubjectListRequestModel requestModel = new SNSSubjectListRequestModel();
        requestModel.pageNum = pageNum;
        requestModel.pageSize = pageSize;
        requestModel.orderByRanking = 1;
        Observable<List<SNSTopicItemViewModel>> myTopics;
        // Later pages and guests get an empty list instead of a request, so zip still has two
        // sources and emits once per load.
        if (pageNum == 1 && !userInfoModel.isGuest()) {
            myTopics = interactor.loadUserFavoriteSNSSubjectList(1, myTopicPageSize, userInfoModel.getUserId(), lastReadTime);
        } else {
            myTopics = Observable.just(new ArrayList<>());
        }
        // zip waits for both requests, and if either fails the error handler runs and nothing is
        // shown; rows of mine come from the favorites list, so they are marked subscribed without
        // a status query.
        Observable.zip(myTopics, interactor.loadSNSSubjectList(requestModel).flatMap(this::withSubscribeStatus), (mine, hot) -> {
            for (SNSTopicItemViewModel item : mine) {
                item.hasSubscribed = true;
            }
            return new Pair<>(mine, hot);
        }).subscribe(lists -> {
            List<SNSTopicItemViewModel> mine = lists.first;
            List<SNSTopicItemViewModel> hot = lists.second;
            view.showAllTopicData(mine, hot);
            // Only the ranked list decides the end of paging, since mine is fetched once with its
            // own size: 20 rows may be followed by more, 13 rows end it.
            if (hot.size() < pageSize) {
                view.noMoreData();
            }
        }, throwable -> {
            Timber.e(throwable);
            view.receiveDataError("获取话题失败");
        });
    }

    public void searchTopic(String keyword, int pageNum) {
        interactor.loadSubjectList(pageNum, pageSize, keyword)
                .flatMap(this::withSubscribeStatus)
                .subscribe(list -> {
                    view.showSearchResult(list);
                    if (list.size() < pageSize) {
                        view.noMoreData();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    view.receiveDataError("搜索话题失败");
                });
    }

    /**
     * Marks the topics the signed-in user subscribed to; guests get the list unchanged.
     */
    private Observable<List<SNSTopicItemViewModel>> withSubscribeStatus(List<SNSTopicItemViewModel> topics) {
        // A guest or an empty list skips the status request entirely.
        if (userInfoModel.isGuest() || !Utility.listHasElement(topics)) {
            return Observable.just(topics);
        }
        List<Integer> subjectIds = new ArrayList<>();
        for (SNSTopicItemViewModel item : topics) {
            subjectIds.add(item.subjectId);
        }
        // No fallback is attached, so a failed status query fails the whole load or search;
        // statusList is read by position, and bounding the loop by both sizes leaves topics past a
        // short reply unchanged.
        return interactor.userFavoriteSubjectStatus(userInfoModel.getUserId(), subjectIds).map(statusList -> {
            for (int i = 0; i < topics.size() && i < statusList.size(); i++) {
                topics.get(i).hasSubscribed = statusList.get(i) == 1;
            }
            return topics;
        });
    }
}
