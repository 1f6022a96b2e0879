package com.normetix.business.community.presenter;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.CommunityUserDetailViewModel;
import com.normetix.business.community.tool.CommunityUserInfoContract;
import com.normetix.common.utils.Utility;

import java.util.Collections;

import timber.log.Timber;

/**
 * Loads a community user's profile for CommunityUserInfoTool. Like ArticleItemToolPresenter it
 * holds no view: the caller passes its callback on each call.
 */
public class CommunityUserInfoToolPresenter {
    CommunityInteractor interactor;

    public CommunityUserInfoToolPresenter(CommunityInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * A signed-in viewer also gets hasFollowed filled from sns.user.subscribe.status before the
     * profile is handed on; a failed status query leaves it false.
     */
    public void loadUserDetailInfo(int userId, CommunityUserInfoContract contract) {
        interactor.userInfoQuery(userId).subscribe(userDetail -> {
            UserInfoModel currentUser = NormetixApp.getAppComponent().getUserInfo();
            if (currentUser.isGuest() || currentUser.getUserId() == userDetail.userId) {
                contract.showUserInfo(userDetail);
                return;
            }
            interactor.userSubscribeStatus(currentUser.getUserId(), Collections.singletonList(userDetail.userId))
                    .subscribe(statusList -> {
                        userDetail.hasFollowed = Utility.listHasElement(statusList) && statusList.get(0) == 1;
                        contract.showUserInfo(userDetail);
                    }, throwable -> {
                        Timber.e(throwable);
                        contract.showUserInfo(userDetail);
                    });
        }, throwable -> {
            Timber.e(throwable);
            contract.resposeError("获取用户信息失败");
        });
    }
}
