/*
 * Declares the community data operations that presenters call, each returning an RxJava Observable
 * that emits view models rather than raw responses. Reads cover thread feeds, thread detail with
 * comments, topics (subjects), users, special columns and experts. Writes cover likes, favorites,
 * subscriptions, views, shares, new threads and posts, and removals. Write calls emit a
 * SimpleViewModel, while the batch status queries take a current user plus a list of ids and emit
 * a List<Integer>. The interface extends BaseInteractor and holds no state of its own.
 */
package com.normetix.business.community.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.model.CommunityArticlePostViewModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunityUserDetailViewModel;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.SNSSubjectListRequestModel;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.SpecialColumnViewModel;
import com.normetix.business.community.model.ThreadListRequestModel;
import com.normetix.business.course.model.requestmodel.RecomendInfoListRequestModel;
import com.normetix.business.user.model.ExpertInfoModel;

import io.reactivex.Observable;

import java.util.List;

public interface CommunityInteractor extends BaseInteractor {
    /**
     * Filters come from ThreadListRequestModel; loadNgTopArticleInfoList and loadTopTopicList take
     * the same model but emit thread rows and topic rows respectively.
     */
    Observable<List<CommunityArticleRecyclerViewModel>> loadThreadList(ThreadListRequestModel threadListRequestModel);
    /**
     * Paging is passed beside the request model here, not inside it, so callers set pageNumber and
     * pageSize separately.
     */
    Observable<List<CommunityUserDetailViewModel>> loadRecommendCommunityUserList(RecomendInfoListRequestModel requestModel, int pageNumber, int pageSize);
    Observable<SimpleViewModel> threadClickLike(String threadId, int userId, int status);
    Observable<SimpleViewModel> threadFavorite(String threadId, int userId, int status);
    Observable<SimpleViewModel> postLike(String threadId, int userId, String replyId, int status);
    Observable<ArticleDetailViewModel> threadDetail(String threadId);
    /**
     * Unlike the other thread actions, userId is a String here, so callers convert the numeric
     * user id before calling.
     */
    Observable<SimpleViewModel> threadViewAdd(String threadId, String userId, String source);
    Observable<SimpleViewModel> threadAdd(CommunityArticlePostViewModel postModel);
    /**
     * replyId and masterReplyId are the same pair of ids that ArticleCommentViewModel keeps.
     * publicStatus is a String like CommunityArticlePostViewModel.publishStatus, which takes
     * ICommunity's PUBLIC or HIDDEN values.
     */
    Observable<SimpleViewModel> postAdd(String threadId, int postType, int userId, String postContent, int priority, String publicStatus, String ipAddress, String replyId, String masterReplyId, List<String> postImgList);
    Observable<List<CommunityArticleRecyclerViewModel>> loadDynamicList(int userId, int pageNo, int pageSize, String orderBy, int threadType);
    Observable<List<CommunityArticleRecyclerViewModel>> loadNgTopArticleInfoList(ThreadListRequestModel threadListRequestModel);
    Observable<List<SNSTopicItemViewModel>> loadTopTopicList(ThreadListRequestModel threadListRequestModel);
    /**
     * updateTime is a long, unlike the int paging arguments beside it.
     */
    Observable<List<SNSTopicItemViewModel>> loadUserFavoriteSNSSubjectList(int userId, int pageNo, int pageSize, long updateTime);
    Observable<List<SNSTopicItemViewModel>> loadSNSSubjectList(SNSSubjectListRequestModel snsSubjectListRequestModel);
    Observable<SimpleViewModel> threadShareAdd(String threadId, int userId, String shareWay, String shareLocation);
    Observable<List<SNSTopicItemViewModel>> loadSubjectList(int pageNo, int pageSize, String name);
    Observable<SNSTopicItemViewModel> querySNSSubjectInfo(int subjectId);
    /**
     * commentLevel is lint-checked against ICommunity.CommentLevel, so only the constants 1, 2 or
     * 3 pass. The single ArticleDetailViewModel result can carry both the comment page and the
     * total, through its commentViewModels list and commentTotalCount field.
     */
    Observable<ArticleDetailViewModel> threadCommentListIncludeTotalCount(int pageNo,
                                                              int pageSize,
                                                              String sortTypes,
                                                              @ICommunity.CommentLevel int commentLevel,
                                                              String threadId,
                                                              int userId,
                                                              int replyUserId,
                                                              String masterReplyId,
                                                              String replyId);
    Observable<SimpleViewModel> userSubscribe(int userId, int beSubscribedCtcUserId, int status);
    Observable<CommunityUserDetailViewModel> userInfoQuery(int userId);
    /**
     * One call covers the whole id list rather than one call per user; subjects, thread favorites,
     * thread likes and post likes below follow the same pattern.
     */
    Observable<List<Integer>> userSubscribeStatus(int currentUserId, List<Integer> beSubscribedUserIdList);
    Observable<List<CommunityUserViewModel>> userList(int pageNo, int pageSize, String orderBy, String orderType, String userType, List<Integer> userIdList);
    /**
     * Thread and post ids are Strings throughout the interface, while user and subject ids are
     * ints.
     */
    Observable<SimpleViewModel> removeThread(String threadId);
    Observable<SimpleViewModel> removePost(String postId);
    Observable<SpecialColumnViewModel> getSpecialColumnInfo(int userId, int readerId);
    Observable<ExpertInfoModel> getExpertInfo(int expertId);
    Observable<List<CommunityUserViewModel>> userSubscriberList(int pageNo, int pageSize, int userId);
    Observable<List<Integer>> userFavoriteSubjectStatus(int currentUserId, List<Integer> subjectIdList);
    Observable<List<Integer>> threadFavoriteStatus(int currentUserId, List<String> threadIdList);
    Observable<List<Integer>> threadLikeStatus(int userId, List<String> threadIdList);
    Observable<List<Integer>> postLikeStatus(int userId, List<String> postIdList);
    Observable<SimpleViewModel> favoriteSNSSubject(int userId, int subjectId, int status);
}
