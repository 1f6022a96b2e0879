/*
 * Drives the community tab's header and feed. The header combines two topic lists, each falling
 * back to an empty list on error, so one failing request does not hide the other. The feed
 * requests threads by publish time for the user's region and, for a signed-in user, overlays like
 * and topic-subscribe flags fetched by two parallel position-based status queries. locatedRequest
 * builds the region filter both requests start from.
 */
package com.normetix.business.community.presenter;

import android.util.Pair;

import com.normetix.base.model.LocationModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.ThreadListRequestModel;
import com.normetix.business.community.view.farmexample.FarmExampleView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The community tab: the topic header (the user's subscribed topics, then the top topics of the
 * user's region) and the paged feed of threads.
 */
public class FarmExamplePresenter extends BasePresenter<CommunityInteractor, FarmExampleView> {
    /**
     * A feed page with fewer rows than this ends paging.
     */
    private final int pageSize = 10;
    /**
     * The header asks for page 1 holding at most this many subscribed topics.
     */
    private final int headerTopicCount = 10;

    /**
     * A guest gets only the top topics. A failing half of the header leaves that half empty.
     */
    public void loadUserFavoriteTopic() {
        Observable<List<SNSTopicItemViewModel>> userTopics;
        if (userInfoModel.isGuest()) {
            userTopics = Observable.just(new ArrayList<>());
        } else {
            userTopics = interactor.loadUserFavoriteSNSSubjectList(1, headerTopicCount, userInfoModel.getUserId(), 0L)
                    .onErrorReturnItem(new ArrayList<>());
        }
        ThreadListRequestModel requestModel = locatedRequest();
        requestModel.topPosition = ICommunity.TOP_FARM_EXAMPLE;
        Observable<List<SNSTopicItemViewModel>> topTopics = interactor.loadTopTopicList(requestModel)
                .onErrorReturnItem(new ArrayList<>());
        // zip emits once both sources emit; since each already turns errors into an empty list,
        // the error handler here only logs.
        Observable.zip(userTopics, topTopics, Pair::new)
                .subscribe(topics -> view.showUserTopicData(topics.first, topics.second), Timber::e);
    }

    /**
     * One page of the feed. A signed-in user also gets the like marks of the page and the
     * subscribe marks of the threads' topics.
     */
    public void loadSNSThread(int pageNum) {
        ThreadListRequestModel requestModel = locatedRequest();
        requestModel.pageNum = pageNum;
        requestModel.pageSize = pageSize;
        requestModel.orderBy = "publish_time";
        interactor.loadThreadList(requestModel)
                .flatMap(this::withUserStatus)
                .subscribe(articleList -> {
                    // Copied into a List<IInfomationItem> because the view takes the interface
                    // type.
                    view.receiveData(new ArrayList<IInfomationItem>(articleList));
                    if (articleList.size() < pageSize) {
                        view.noMoreData();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    view.receiveDataError("加载失败，请稍后重试");
                });
    }

    private ThreadListRequestModel locatedRequest() {
        ThreadListRequestModel requestModel = new ThreadListRequestModel();
        LocationModel location = userInfoModel.getLocation();
        // Without a saved location the request carries no region names; with one, the code reads
        // province, city and county without null checks, so all three must be set.
        if (location != null) {
            requestModel.provinceName = location.getProvince().areaName;
            requestModel.cityName = location.getCity().areaName;
            requestModel.regionName = location.getCounty().areaName;
        }
        return requestModel;
    }

    /**
     * Status lists answer position by position; a failed status query leaves the marks unset.
     */
    private Observable<List<CommunityArticleRecyclerViewModel>> withUserStatus(List<CommunityArticleRecyclerViewModel> articleList) {
        if (userInfoModel.isGuest() || articleList.isEmpty()) {
            return Observable.just(articleList);
        }
        // Both id lists are built in the feed's order; a thread without a topic sends subject id 0
        // so the positions stay aligned.
        List<String> threadIds = new ArrayList<>();
        List<Integer> subjectIds = new ArrayList<>();
        for (CommunityArticleRecyclerViewModel item : articleList) {
            threadIds.add(item.articleId);
            subjectIds.add(item.topicInfo == null ? 0 : item.topicInfo.subjectId);
        }
        int userId = userInfoModel.getUserId();
        // Both status queries must succeed for any mark to change; if either fails,
        // onErrorReturnItem hands back the list unmarked.
        return Observable.zip(interactor.threadLikeStatus(userId, threadIds), interactor.userFavoriteSubjectStatus(userId, subjectIds), Pair::new)
                .map(status -> {
                    for (int i = 0; i < articleList.size(); i++) {
                        CommunityArticleRecyclerViewModel item = articleList.get(i);
                        // The size checks guard short replies: with 10 threads and 8 like
                        // statuses, the last two keep the value they already had.
                        if (status.first != null && i < status.first.size()) {
                            item.hasClickedLike = status.first.get(i) == 1;
                        }
                        // A thread without a topic is skipped even though its placeholder id was
                        // sent.
                        if (item.topicInfo != null && status.second != null && i < status.second.size()) {
                            item.topicInfo.hasSubscribed = status.second.get(i) == 1;
                        }
                    }
                    return articleList;
                })
                .onErrorReturnItem(articleList);
    }
}
