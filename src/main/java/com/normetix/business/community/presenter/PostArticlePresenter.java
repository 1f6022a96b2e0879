package com.normetix.business.community.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.CommunityArticlePostViewModel;
import com.normetix.business.community.view.PostArticleView;

import timber.log.Timber;

/**
 * Publishes a post and loads the author's special column.
 */
public class PostArticlePresenter extends BasePresenter<CommunityInteractor, PostArticleView> {

    /**
     * On success the view gets the new thread's id, which threadAdd carries in the message field.
     */
    public void postArticle(CommunityArticlePostViewModel postViewModel) {
        if (postViewModel.userID == 0) {
            postViewModel.userID = userInfoModel.getUserId();
        }
        interactor.threadAdd(postViewModel).subscribe(simpleViewModel -> {
            if (simpleViewModel.isSuccess) {
                view.postSuccess(simpleViewModel.message);
            } else {
                view.postFailed(simpleViewModel.message);
            }
        }, throwable -> {
            Timber.e(throwable);
            view.postFailed(throwable.getMessage());
        });
    }

    /**
     * A user without a column gets an empty model, whose name is empty.
     */
    public void getUserSpecialColumnInfo(int userId, int columnId) {
        interactor.getSpecialColumnInfo(userId, columnId).subscribe(
                specialColumnViewModel -> view.getSpecialColunmnSuccess(specialColumnViewModel),
                throwable -> {
                    Timber.e(throwable);
                    view.getSpecialColunmnFailure("获取专栏信息失败");
                });
    }
}
