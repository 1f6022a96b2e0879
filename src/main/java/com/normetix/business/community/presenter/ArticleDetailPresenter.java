/*
 * Drives an article detail screen: it loads the article with its first comment page, then further
 * comment pages, and sends like, collect and subscribe actions, reporting each result to the view.
 * Every load shares the pageNumber counter. Page 1 joins the comment and detail requests and then
 * adds the viewer's status flags. Later pages fetch only comments and their like flags. Status
 * flags arrive as integer lists where 1 means set.
 */
package com.normetix.business.community.presenter;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.community.interactor.CommunityInteractor;
import com.normetix.business.community.model.ArticleCommentViewModel;
import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.view.ArticleDetailView;
import com.normetix.common.utils.Utility;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.realm.internal.util.Pair;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ArticleDetailPresenter extends BasePresenter<CommunityInteractor, ArticleDetailView> {
    /**
     * Next comment page to request; starts at 1, is raised by each loadArticleInfo call and reset
     * by reloadArticleInfo.
     */
    private int pageNumber = 1;
    private final int pageSize = 20;
    /** Logs a failed request and shows its error. */
    private final Consumer<Throwable> showError = throwable -> {
        Timber.e(throwable);
        view.receiveDataError(throwable.getMessage());
    };
    /** A failed later comment page also steps the counter back, so a retry asks for it again. */
    private final Consumer<Throwable> stepBackAndShowError = throwable -> {
        pageNumber--;
        showError.accept(throwable);
    };

    /**
     * Resetting to 1 sends loadArticleInfo into the first-page branch again, so the detail and all
     * status flags are fetched anew rather than only more comments.
     */
    public void reloadArticleInfo(String threadId) {
        pageNumber = 1;
        loadArticleInfo(threadId);
    }

    public void loadArticleInfo(String threadId) {
        ArticleDetailPresenter presenter = this;
        Observable<ArticleDetailViewModel> commentObserver = interactor.threadCommentListIncludeTotalCount(pageSize, pageNumber, threadId, 2, "PUBLIC", 1, 3, "", "likeQuantity desc");
        if (pageNumber == 1) {
            // zip emits once both the comment page and the detail have arrived; Pair.first is the
            // comment page and Pair.second the detail. An error in either goes to showError
            // without stepping the counter back.
            Observable.zip(commentObserver, interactor.threadDetail(threadId), Pair::new)
                    .subscribe(detailCommentPair -> {
                        ArticleDetailViewModel detailViewModel = detailCommentPair.second;
                        ArticleDetailViewModel commentListViewModels = detailCommentPair.first;
                        // The total comment count comes only with the comment response, so it is
                        // copied onto the detail model the view receives.
                        detailViewModel.commentTotalCount = commentListViewModels.commentTotalCount;
                        // The status calls take lists, so the article's user id, the thread id and
                        // the topic id are each wrapped in a one-element list; postIdList keeps
                        // the comments' order, which the flag loops below rely on.
                        List<Integer> userIds = new ArrayList<>();
                        userIds.add(detailViewModel.userViewModel.userId);
                        List<String> threadIds = new ArrayList<>();
                        threadIds.add(threadId);
                        List<String> postIdList = new ArrayList<>();
                        for (ArticleCommentViewModel item : commentListViewModels.commentViewModels) {
                            postIdList.add(item.commentId);
                        }
                        List<Integer> subjectIds = new ArrayList<>();
                        subjectIds.add(detailViewModel.topicInfo.subjectId);
                        if (presenter.userInfoModel.isGuest()) {
                            //未登录用户
                            interactor.postLikeStatus(presenter.userInfoModel.getUserId(), postIdList)
                                    .subscribe(likeList -> {
                                        // In this branch the article like and concern flags are
                                        // set false without asking the server, and the collect and
                                        // topic flags stay as the detail response set them.
                                        detailViewModel.communityViewModel.isLike = false;
                                        detailViewModel.isConcern = false;
                                        // An empty like list clears every comment's flag;
                                        // otherwise flag j is read from index j, so the list must
                                        // hold at least one entry per comment, in postIdList
                                        // order.
                                        if (!Utility.listHasElement(likeList)) {
                                            for (ArticleCommentViewModel item : commentListViewModels.commentViewModels) {
                                                item.isLike = false;
                                            }
                                        } else {
                                            for (int j = 0; j < commentListViewModels.commentViewModels.size(); j++) {
                                                ArticleCommentViewModel item = commentListViewModels.commentViewModels.get(j);
                                                item.isLike = likeList.get(j) == 1;
                                            }
                                        }
                                        presenter.view.receiveArticleInfo(detailViewModel, commentListViewModels.commentViewModels);
                                        // A page shorter than pageSize is taken as the last one;
                                        // for example, 12 comments on a page of 20 calls
                                        // noMoreData after the article is shown.
                                        if (commentListViewModels.commentViewModels.size() < pageSize) {
                                            presenter.view.noMoreData();
                                        }
                                    }, showError);
                        } else {
                            // zip waits for all five status requests and emits one
                            // LikeCombineResp; an error in any of them reaches showError, and the
                            // article is not shown.
                            Observable.zip(interactor.userSubscribeStatus(presenter.userInfoModel.getUserId(), userIds),
                                    interactor.threadLikeStatus(presenter.userInfoModel.getUserId(), threadIds),
                                    interactor.postLikeStatus(presenter.userInfoModel.getUserId(), postIdList),
                                    interactor.threadFavoriteStatus(presenter.userInfoModel.getUserId(), threadIds),
                                    interactor.userFavoriteSubjectStatus(presenter.userInfoModel.getUserId(), subjectIds),
                                    (userSubscribeList, articleLikeList, commentLikeListViewModels, userFavoriteList, topicSubscribeList) -> {
                                        LikeCombineResp resp = new LikeCombineResp();
                                        resp.articleLikeList = articleLikeList;
                                        resp.userSubscribeList = userSubscribeList;
                                        resp.commentLikeList = commentLikeListViewModels;
                                        resp.userFavoriteList = userFavoriteList;
                                        resp.topicSubscribeList = topicSubscribeList;
                                        return resp;
                                    }).subscribe(resp -> {
                                        // Each single-id flag is true only when its list is
                                        // non-empty and its first entry is 1; an empty list or any
                                        // other value gives false.
                                        if (Utility.listHasElement(resp.userSubscribeList) && resp.userSubscribeList.get(0) == 1) {
                                            detailViewModel.isConcern = true;
                                        } else {
                                            detailViewModel.isConcern = false;
                                        }
                                        if (Utility.listHasElement(resp.articleLikeList)
                                                && resp.articleLikeList.get(0) == 1) {
                                            detailViewModel.communityViewModel.isLike = true;
                                        } else {
                                            detailViewModel.communityViewModel.isLike = false;
                                        }
                                        if (!Utility.listHasElement(resp.commentLikeList)) {
                                            for (ArticleCommentViewModel item : commentListViewModels.commentViewModels) {
                                                item.isLike = false;
                                            }
                                        } else {
                                            for (int j = 0; j < commentListViewModels.commentViewModels.size(); j++) {
                                                commentListViewModels.commentViewModels.get(j).isLike = resp.commentLikeList.get(j) == 1;
                                            }
                                        }
                                        if (Utility.listHasElement(resp.userFavoriteList) && resp.userFavoriteList.get(0) == 1) {
                                            detailViewModel.communityViewModel.isCollect = true;
                                        } else {
                                            detailViewModel.communityViewModel.isCollect = false;
                                        }
                                        // Unlike the other flags, an empty topic list leaves
                                        // hasSubscribed as the detail response set it.
                                        if (Utility.listHasElement(resp.topicSubscribeList)) {
                                            detailViewModel.topicInfo.hasSubscribed = (resp.topicSubscribeList.get(0) == 1 ? true : false);
                                        }
                                        presenter.view.receiveArticleInfo(detailViewModel, commentListViewModels.commentViewModels);
                                        if (commentListViewModels.commentViewModels.size() < pageSize) {
                                            presenter.view.noMoreData();
                                        }
                                    }, showError);
                        }

                    }, showError);
        } else {
            // Later pages skip the detail and the article-level flags; only the like status of the
            // new comments is fetched.
            commentObserver.subscribe(viewModel -> {
                List<String> postIdList = new ArrayList<>();
                for (ArticleCommentViewModel item : viewModel.commentViewModels) {
                    postIdList.add(item.commentId);
                }
                interactor.postLikeStatus(presenter.userInfoModel.getUserId(), postIdList).subscribe(likeList -> {
                    if (!Utility.listHasElement(likeList)) {
                        for (ArticleCommentViewModel item : viewModel.commentViewModels) {
                            item.isLike = false;
                        }
                    } else {
                        for (int j = 0; j < viewModel.commentViewModels.size(); j++) {
                            ArticleCommentViewModel item = viewModel.commentViewModels.get(j);
                            item.isLike = likeList.get(j) == 1;
                        }
                    }
                    presenter.view.receiveCommentList(viewModel.commentViewModels);
                    // An empty page also counts as the end, so noMoreData is called once the
                    // comments run out.
                    if (!Utility.listHasElement(viewModel.commentViewModels) || viewModel.commentViewModels.size() < pageSize) {
                        presenter.view.noMoreData();
                    }
                }, stepBackAndShowError);

            }, stepBackAndShowError);
        }
        // Runs right after subscribe returns, whatever the outcome. A first call asks for page 1
        // and leaves 2, the next asks for 2 and leaves 3, and if page 2 then fails the error
        // handler brings the counter back to 2.
        pageNumber++;
    }




    /**
     * Sends a like or unlike for the article as the current user and passes the operation back to
     * the view together with the result.
     */
    public void articleLike(String id, int operation) {
        ArticleDetailPresenter presenter = this;
        interactor.threadClickLike(id,userInfoModel.getUserId(),operation).subscribe(
                clickLikeViewModel -> {
                    presenter.view.articleClickLike(clickLikeViewModel,operation);
                }, showError
        );
    }

    public void commentLike(String commentId, int operation) {
        ArticleDetailPresenter presenter = this;
        interactor.postLike(commentId, userInfoModel.getUserId(), "", operation)
                .subscribe(viewModel -> {
                    presenter.view.commentClickLike(viewModel);

                }, showError);
    }

    /**
     * Uses the userId passed in rather than the stored user. A failure reported in the response
     * and a thrown error both reach subscribeUserOperateFailed with the operation and a message;
     * neither goes through showError.
     */
    public void subscribeUser(int userId, int targetUserId, int operation) {
        interactor.userSubscribe(userId, targetUserId, operation).subscribe(new Consumer<SimpleViewModel>() {
            @Override
            public void accept(SimpleViewModel simpleViewModel) throws Exception {
                if (simpleViewModel.isSuccess) {
                    view.subscribeUserOperateSuccess(operation);
                } else {
                    view.subscribeUserOperateFailed(operation, simpleViewModel.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                view.subscribeUserOperateFailed(operation, throwable.getMessage());
            }
        });
    }

    /**
     * Any emitted response counts as success; its content is not checked before
     * threadVideoFavoriteSuccess is called with the operation.
     */
    public void articleCollect(String threadId, int operation){
        ArticleDetailPresenter presenter = this;
        interactor.threadFavorite(threadId,userInfoModel.getUserId(),operation).subscribe(
                baseRespModel->{
                    presenter.view.threadVideoFavoriteSuccess(operation);
                }, showError
        );
    }

    /**
     * Holder for the five status lists joined by the zip in loadArticleInfo; commentLikeList is
     * read by position, the others by their first entry.
     */
    public static class LikeCombineResp {
        public List<Integer> userSubscribeList;
        public List<Integer> articleLikeList;
        public List<Integer> commentLikeList;
        public List<Integer> userFavoriteList;
        public List<Integer> topicSubscribeList;
    }


}
