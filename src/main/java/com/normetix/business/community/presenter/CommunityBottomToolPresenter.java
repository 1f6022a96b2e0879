package com.normetix.business.community.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.view.CommunityBottomToolView;

import timber.log.Timber;

/**
 * Likes or unlikes the thread of a list item's bottom bar.
 */
public class CommunityBottomToolPresenter extends BasePresenter<CommunityInteractor, CommunityBottomToolView> {

    /**
     * operation 1 likes and 0 unlikes. A refused request reaches the view as an unsuccessful model.
     */
    public void articleLike(String threadId, int operation) {
        interactor.threadClickLike(threadId, userInfoModel.getUserId(), operation).subscribe(
                simpleViewModel -> view.articleClickLike(simpleViewModel),
                throwable -> {
                    Timber.e(throwable);
                    view.receiveDataError(throwable.getMessage());
                });
    }
}
