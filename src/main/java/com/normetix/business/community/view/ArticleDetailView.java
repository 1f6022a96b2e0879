/*
 * Callbacks through which an article detail screen is told about like results, user subscribe
 * success or failure by operation type, loaded article info and comments, further comment pages,
 * and a successful video favorite.
 */
package com.normetix.business.community.view;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.view.BaseDataView;
import com.normetix.business.community.model.ArticleCommentViewModel;
import com.normetix.business.community.model.ArticleDetailViewModel;

import java.util.List;

public interface ArticleDetailView extends BaseDataView<ArticleDetailViewModel> {
    void commentClickLike(SimpleViewModel simpleViewModel);
    void articleClickLike(SimpleViewModel simpleViewModel, int userStatus);
    void subscribeUserOperateSuccess(int operationType);
    void subscribeUserOperateFailed(int operationType, String message);
    void receiveArticleInfo(ArticleDetailViewModel articleInfo, List<ArticleCommentViewModel> commentList);
    void receiveCommentList(List<ArticleCommentViewModel> commentList);
    void threadVideoFavoriteSuccess(int msgId);
}
