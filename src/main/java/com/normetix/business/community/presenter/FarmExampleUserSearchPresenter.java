package com.normetix.business.community.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.view.farmexample.FarmExampleUserSearchView;
import com.normetix.common.utils.Utility;
import com.normetix.dbutil.NormetixRealm;
import com.normetix.dbutil.model.CommunityUserDBModel;

import io.reactivex.Observable;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Finds community users: recommended experts, users by name, and the users the current user
 * follows (with the users recently @-mentioned in posts).
 */
public class FarmExampleUserSearchPresenter extends BasePresenter<CommunityInteractor, FarmExampleUserSearchView> {
    private final int pageSize = 20;
    private static final int RECENT_AT_USER_COUNT = 5;
    /**
     * Certificate 11 marks the experts (the highest user type in transUserType).
     */
    private static final String EXPERT_CERTIFICATE_ID = "11";

    public void loadRecommendExpertData(int pageNum) {
        deliver(pageNum, interactor.userList(pageSize, pageNum, "", "", EXPERT_CERTIFICATE_ID, null));
    }

    public void searchUser(String keyword, int pageNum) {
        deliver(pageNum, interactor.userList(pageSize, pageNum, keyword, "", "", null));
    }

    /**
     * On the first page the recent @-mentioned users go to the view before the followed users.
     */
    public void loadFollowUser(int pageNum, int userId) {
        if (pageNum != 1) {
            deliver(pageNum, interactor.userSubscriberList(pageNum, pageSize, userId));
            return;
        }
        loadRecentAtUsers(interactor).subscribe(recentUsers -> {
            view.showRecentAtUser(recentUsers);
            deliver(pageNum, interactor.userSubscriberList(pageNum, pageSize, userId));
        }, throwable -> {
            Timber.e(throwable);
            deliver(pageNum, interactor.userSubscriberList(pageNum, pageSize, userId));
        });
    }

    private void deliver(int pageNum, Observable<List<CommunityUserViewModel>> source) {
        source.flatMap(this::withSubscribeStatus).subscribe(userList -> {
            view.receiveData(userList);
            if (userList.size() < pageSize) {
                view.noMoreData();
            }
        }, throwable -> {
            Timber.e(throwable);
            view.receiveDataError("获取用户失败");
        });
    }

    /**
     * Fills each row's subscribeStatus (1 followed) for a signed-in user.
     */
    private Observable<List<CommunityUserViewModel>> withSubscribeStatus(List<CommunityUserViewModel> userList) {
        if (userInfoModel.isGuest() || !Utility.listHasElement(userList)) {
            return Observable.just(userList);
        }
        List<Integer> userIds = new ArrayList<>();
        for (CommunityUserViewModel item : userList) {
            userIds.add(item.userId);
        }
        return interactor.userSubscribeStatus(userInfoModel.getUserId(), userIds).map(statusList -> {
            for (int i = 0; i < userList.size() && i < statusList.size(); i++) {
                userList.get(i).subscribeStatus = statusList.get(i) == 1 ? 1 : 0;
            }
            return userList;
        }).onErrorReturnItem(userList);
    }

    /**
     * The users most recently @-mentioned on this device (newest first, at most five), as stored
     * when a mention is inserted into a post, with their names from sns.user.list.
     */
    static Observable<List<CommunityUserViewModel>> loadRecentAtUsers(CommunityInteractor interactor) {
        List<Integer> userIds = new ArrayList<>();
        for (CommunityUserDBModel model : NormetixRealm.getInstance().where(CommunityUserDBModel.class)
                .sort("updateTime", Sort.DESCENDING).findAll()) {
            if (userIds.size() >= RECENT_AT_USER_COUNT) {
                break;
            }
            if (!userIds.contains(model.realmGet$userId())) {
                userIds.add(model.realmGet$userId());
            }
        }
        if (userIds.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        return interactor.userList(RECENT_AT_USER_COUNT, 1, "", "", "", userIds).map(userList -> {
            List<CommunityUserViewModel> ordered = new ArrayList<>(userList);
            Collections.sort(ordered, (a, b) -> userIds.indexOf(a.userId) - userIds.indexOf(b.userId));
            return ordered;
        });
    }
}
