package com.normetix.business.community.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.view.CommunityUserInfoView;

import timber.log.Timber;

/**
 * Follows or unfollows the user shown on the profile screen.
 */
public class CommunityUserInfoPresenter extends BasePresenter<CommunityInteractor, CommunityUserInfoView> {

    /**
     * operation 1 follows and 0 unfollows; it is handed back to the view in either outcome.
     */
    public void subscribeUser(int userId, int targetUserId, int operation) {
        interactor.userSubscribe(userId, targetUserId, operation).subscribe(simpleViewModel -> {
            if (simpleViewModel.isSuccess) {
                view.subscribeUserOperateSuccess(operation);
            } else {
                view.subscribeUserOperateFailed(operation, simpleViewModel.message);
            }
        }, throwable -> {
            Timber.e(throwable);
            view.subscribeUserOperateFailed(operation, throwable.getMessage());
        });
    }
}
