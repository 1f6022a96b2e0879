package com.normetix.business.community.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.ThreadListRequestModel;
import com.normetix.business.community.view.CommunityArticleListView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Loads the pages of a thread list in one of several modes, then the like and follow flags of
 * every item shown so far.
 */
public class CommunityArticleListPresenter extends BasePresenter<CommunityInteractor, CommunityArticleListView> {
    private final int pageSize = 10;
    /**
     * Every item delivered since the last first page, in list order. updateLikeStatus is read by
     * the views position by position over their whole list, so the flags cover all of these.
     */
    private final List<CommunityArticleRecyclerViewModel> shownItems = new ArrayList<>();

    /**
     * Threads of a topic. articleType ARTICLE_TYPE_HOT orders by recommendation, any other by
     * publish time, and ARTICLE_TYPE_NEWS keeps news threads only.
     */
    public void loadArticleList(int cropID, int articleType, int pageNum) {
        ThreadListRequestModel requestModel = newRequest(pageNum);
        if (cropID != 0) {
            requestModel.subjectId = String.valueOf(cropID);
        }
        requestModel.orderBy = articleType == ICommunity.ARTICLE_TYPE_HOT ? "recommend_ranking" : "publish_time";
        if (articleType == ICommunity.ARTICLE_TYPE_NEWS) {
            requestModel.threadType = String.valueOf(ICommunity.POST_TYPE_NEWS);
        }
        loadThreads(requestModel);
    }

    /**
     * Threads of one type; 0 means every type.
     */
    public void loadArticleList(int postType, int pageNum) {
        loadArticleList(postType, pageNum, "");
    }

    /**
     * Threads of one type written by one user.
     */
    public void loadArticleList(int postType, int pageNum, String userID) {
        ThreadListRequestModel requestModel = newRequest(pageNum);
        if (postType != 0) {
            requestModel.threadType = String.valueOf(postType);
        }
        if (!TextUtils.isEmpty(userID)) {
            requestModel.userId = userID;
        }
        loadThreads(requestModel);
    }

    /**
     * Questions that mention the given users.
     */
    public void loadQuestionList(List<Integer> mentionUserList, int pageNum) {
        ThreadListRequestModel requestModel = newRequest(pageNum);
        requestModel.threadType = String.valueOf(ICommunity.POST_TYPE_QUESTION);
        requestModel.mentionUserList = mentionUserList;
        loadThreads(requestModel);
    }

    /**
     * A user's activity (sns.activity.list): postType "1" for threads, "2" for answers; threadType
     * 0 means every type.
     */
    public void loadUserArticleList(int pageNum, int userId, String postType, int threadType) {
        deliver(pageNum, interactor.loadDynamicList(pageNum, pageSize, userId, postType, threadType));
    }

    private ThreadListRequestModel newRequest(int pageNum) {
        ThreadListRequestModel requestModel = new ThreadListRequestModel();
        requestModel.pageNum = pageNum;
        requestModel.pageSize = pageSize;
        return requestModel;
    }

    private void loadThreads(ThreadListRequestModel requestModel) {
        deliver(requestModel.pageNum, interactor.loadThreadList(requestModel));
    }

    private void deliver(int pageNum, Observable<List<CommunityArticleRecyclerViewModel>> source) {
        source.subscribe(articleList -> {
            if (pageNum == 1) {
                shownItems.clear();
            }
            shownItems.addAll(articleList);
            view.receiveData(new ArrayList<IInfomationItem>(articleList));
            if (articleList.size() < pageSize) {
                view.noMoreData();
            }
            loadLikeStatus();
        }, throwable -> {
            Timber.e(throwable);
            view.receiveDataError(throwable.getMessage());
        });
    }

    /**
     * Guests get all zeros: nothing liked, nobody followed.
     */
    private void loadLikeStatus() {
        List<String> threadIds = new ArrayList<>();
        List<Integer> userIds = new ArrayList<>();
        List<Integer> zeros = new ArrayList<>();
        for (CommunityArticleRecyclerViewModel item : shownItems) {
            threadIds.add(item.articleId);
            userIds.add(item.userID);
            zeros.add(0);
        }
        if (shownItems.isEmpty()) {
            return;
        }
        if (userInfoModel.isGuest()) {
            view.updateLikeStatus(zeros, zeros);
            return;
        }
        int itemCount = shownItems.size();
        Observable.zip(interactor.threadLikeStatus(userInfoModel.getUserId(), threadIds),
                interactor.userSubscribeStatus(userInfoModel.getUserId(), userIds),
                Pair::new)
                .subscribe(lists -> {
                    // Only a full answer for the current list is applied; a page loaded meanwhile
                    // asks again.
                    if (lists.first != null && lists.second != null && itemCount == shownItems.size()
                            && lists.first.size() >= itemCount && lists.second.size() >= itemCount) {
                        view.updateLikeStatus(lists.first, lists.second);
                    }
                }, Timber::e);
    }
}
