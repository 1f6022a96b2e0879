/*
 * Turns community-screen requests into service calls and turns the server's response models into
 * view models for the UI. Most public methods pack their arguments into a string-keyed parameter
 * map and call one CommunityService or UserService method with an endpoint name resolved by
 * ServerUrlUtil.getUri. Each maps the response inside an RxJava chain that subscribes on the IO
 * scheduler and observes on the Android main thread. Private helpers at the bottom do the shared
 * conversion: article items, comment trees, user items, full user profiles with company menus,
 * certificate lists to a user type, and subject lists to a title. Several helpers read the
 * signed-in user from the application component to mark ownership, so that user must be available
 * while responses are mapped.
 */
package com.normetix.business.community.interactor;

import android.text.TextUtils;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.CommunityService;
import com.normetix.api.service.UserService;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.AppTypeModel;
import com.normetix.base.model.BaseRespModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.cloudservice.tool.ServiceMessageTool;
import com.normetix.business.community.model.ArticleCommentViewModel;
import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.model.CommunityArticlePostViewModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunityBottomToolViewModel;
import com.normetix.business.community.model.CommunityUserDetailViewModel;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.SNSSubjectListRequestModel;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.model.SpecialColumnViewModel;
import com.normetix.business.community.model.ThreadListRequestModel;
import com.normetix.business.community.model.respModel.CommentListIncludeTotalCountRespModel;
import com.normetix.business.community.model.respModel.CommnityNgTopicInfoResponseModel;
import com.normetix.business.community.model.respModel.CommunityArticleCommentResponseModel;
import com.normetix.business.community.model.respModel.CommunityArticleDetailResponseModel;
import com.normetix.business.community.model.respModel.CommunityArticleListResponseModel;
import com.normetix.business.community.model.respModel.CommunityLikeStatusResponseModel;
import com.normetix.business.community.model.respModel.CommunitySubjectResponseModel;
import com.normetix.business.community.model.respModel.CommunityUserItemModel;
import com.normetix.business.community.model.respModel.CommunityUserListResponseModel;
import com.normetix.business.community.model.respModel.CommunityUserMenuModel;
import com.normetix.business.community.model.respModel.CommunityUserQueryResponseModel;
import com.normetix.business.community.model.respModel.DynamicListResponseModel;
import com.normetix.business.community.model.respModel.FarmExampleTopTopicRespModel;
import com.normetix.business.community.model.respModel.RecommendCompanyListResponseModel;
import com.normetix.business.community.model.respModel.SNSTopicInfoResponseModel;
import com.normetix.business.community.model.respModel.SNSTopicListResponseModel;
import com.normetix.business.community.model.respModel.SpecialColumnRespModel;
import com.normetix.business.community.model.respModel.ThreadAddResponseModel;
import com.normetix.business.community.model.respModel.UserFavoriteSubjectStatusRespModel;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.companyregion.model.viewmodel.CompanyMenuItemViewModel;
import com.normetix.business.course.model.requestmodel.RecomendInfoListRequestModel;
import com.normetix.business.user.model.ExpertInfoModel;
import com.normetix.business.user.model.response.ExpertInfoRespModel;
import com.normetix.common.utils.DateUtil;
import com.normetix.common.utils.TimeFormatUtil;
import com.normetix.common.utils.Utility;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-request state; the two services are set once in the constructor and used by every
 * call.
 */
public class CommunityInteractorImpl implements CommunityInteractor {

    /**
     * Backs every call except getExpertInfo; each of its methods takes a resolved URI plus a
     * parameter map.
     */
    private CommunityService communityService;
    /**
     * Used only by getExpertInfo, which passes the user id directly instead of a parameter map.
     */
    private UserService userService;

    /**
     * Both services are stored as given without a null check, so a missing service shows up only
     * when a method that uses it is called.
     */
    public CommunityInteractorImpl(CommunityService communityService, UserService userService) {
        this.communityService = communityService;
        this.userService = userService;
    }

    /**
     * Like every chain in this class, subscribeOn makes the request start on the IO scheduler so
     * mapping runs off the main thread, and observeOn hands results to the Android main thread.
     * RxJava applies subscribeOn to the upstream wherever it sits in the chain, so the different
     * order of these two calls across methods does not change threading.
     */
    @Override
    public Observable<CommunityUserDetailViewModel> userInfoQuery(int userId) {
        //取用户信息
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The content goes through transUserDetailViewModel, the same converter
        // loadRecommendCommunityUserList uses, so both produce identical detail models, company
        // menus included.
        return communityService.userQuery(ServerUrlUtil.getUri("sns.user.query", "1.1"), params)
                .map(new Function<CommunityUserQueryResponseModel, CommunityUserDetailViewModel>() {
                    @Override
                    public CommunityUserDetailViewModel apply(CommunityUserQueryResponseModel respModel) throws Exception {
                        if (respModel != null && respModel.getContent() != null) {
                            return transUserDetailViewModel(respModel.getContent());
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ExpertInfoModel> getExpertInfo(int userId) {
        // The mapper always returns a model: on code 1 it copies the expert id, group id and
        // leader flag from content; otherwise it only sets isSuccess to false and the other fields
        // keep their defaults.
        return userService.getExpertInfo(ServerUrlUtil.getUri("expert.expertInfo.view", "GET", "1.1") , userId)
                .map(new Function<ExpertInfoRespModel, ExpertInfoModel>() {
                    @Override
                    public ExpertInfoModel apply(ExpertInfoRespModel expertInfoRespModel) throws Exception {
                        ExpertInfoModel model = new ExpertInfoModel();
                        // Code 1 is treated as success throughout this class; on that code content
                        // is read directly, so a success response must carry content.
                        if(expertInfoRespModel.getCode()== 1){
                            model.isSuccess = true;
                            model.expertId = expertInfoRespModel.content.expertId;
                            model.groupId = expertInfoRespModel.content.groupId;
                            model.isGroupLeader = expertInfoRespModel.content.isGroupLeader;
                        }else{
                            model.isSuccess = false;
                        }
                        return model;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SpecialColumnViewModel> getSpecialColumnInfo(int userId, int columnId) {
        // A zero id means no filter on it, so its key is left out of the map. Example: userId 7
        // and columnId 0 send only userId=7; both zero send an empty map.
        HashMap<String, Object> params = new HashMap<>();
        if(userId!=0){//专栏信息
            params.put("userId", userId);
        }
        if(columnId!=0){//专栏信息
            params.put("columnId", columnId);
        }
        return communityService.specialColumnQuery(ServerUrlUtil.getUri("sns.specialColumn.query", "1.1"), params)
                .map(new Function<SpecialColumnRespModel, SpecialColumnViewModel>() {
                    @Override
                    public SpecialColumnViewModel apply(SpecialColumnRespModel response) throws Exception {
                        // There is no success flag on this model, so a non-1 code or missing
                        // content is visible to callers only as unset fields such as columnId.
                        SpecialColumnViewModel specialColumnViewModel = new SpecialColumnViewModel();
                        if (response.getCode() == 1 && response.getContent() != null) {
                            specialColumnViewModel.userId = response.getContent().getUserId();
                            specialColumnViewModel.columnId = response.getContent().getColumnId();
                            specialColumnViewModel.columnCover = response.getContent().getColumnCover();
                            specialColumnViewModel.columnDesc = response.getContent().getColumnDesc();
                            specialColumnViewModel.columnName = response.getContent().getColumnName();
                        }
                        return specialColumnViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Integer>> userSubscribeStatus(int userId, List<Integer> subscribeUserIdList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("subscribeUserIdList", subscribeUserIdList);
        // The server's status list is returned as it stands, with no copy or empty-list fallback,
        // unlike postLikeStatus.
        return communityService.userSubscribeStatus(ServerUrlUtil.getUri("sns.user.subscribe.status", "1.1"), params)
                .map(new Function<CommunityLikeStatusResponseModel, List<Integer>>() {
                    @Override
                    public List<Integer> apply(CommunityLikeStatusResponseModel communityLikeStatusResponseModel) throws Exception {
                        return communityLikeStatusResponseModel.getContent();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SNSTopicItemViewModel>> loadTopTopicList(ThreadListRequestModel threadListRequestModel) {
        //topTopic
        HashMap<String, Object> params = new HashMap<>();
        // The app code and the three region names are always put, even when a region name is null,
        // since HashMap accepts null values.
        params.put("appCode", ServerUrlUtil.APP_CODE);
        params.put("province", threadListRequestModel.provinceName);
        params.put("city", threadListRequestModel.cityName);
        params.put("region", threadListRequestModel.regionName);

        // topPosition is put only when non-empty; TextUtils.isEmpty treats null and "" the same.
        if (!TextUtils.isEmpty(threadListRequestModel.topPosition)) {
            params.put("topPosition", threadListRequestModel.topPosition);
        }

        // Shares the bison.topInfo.list endpoint and parameters with loadNgTopArticleInfoList, but
        // reads it through a different response model and keeps only subject entries.
        return communityService.loadTopTopicList(ServerUrlUtil.getUri("bison.topInfo.list", "POST", "1.1"), params)
                .map(new Function<FarmExampleTopTopicRespModel, List<SNSTopicItemViewModel>>() {
                    @Override
                    public List<SNSTopicItemViewModel> apply(FarmExampleTopTopicRespModel farmExampleTopTopicRespModel) throws Exception {

                        List<SNSTopicItemViewModel> articleDetailViewModels = new ArrayList<>();
                        if (farmExampleTopTopicRespModel != null
                                && farmExampleTopTopicRespModel.getContent() != null) {
                            // A null response or null content gives an empty list rather than an
                            // error.
                            for (FarmExampleTopTopicRespModel.TopInfoModel topInfoModel : farmExampleTopTopicRespModel.getContent()) {
                                SNSTopicItemViewModel topTopicViewModel = new SNSTopicItemViewModel();
                                topTopicViewModel.subjectId = topInfoModel.getPayload().getSubjectId();
                                topTopicViewModel.subjectName = topInfoModel.getPayload().getSubjectName();
                                topTopicViewModel.iconUrl = topInfoModel.getPayload().getIcon();
                                topTopicViewModel.favoriteCount = topInfoModel.getPayload().getFavoriteCount();
                                topTopicViewModel.ranking = topInfoModel.getPayload().getRanking();

                                // Display strings are built by ArticleItemTool from the same raw
                                // numbers stored just above, so both raw and display forms travel
                                // together on the item.
                                topTopicViewModel.rankingInUI = ArticleItemTool.getDefault().numberDisplayInUI(topInfoModel.getPayload().getRanking());
                                topTopicViewModel.favoriteCountInUI = ArticleItemTool.getDefault().numberDisplayInUI(topInfoModel.getPayload().getFavoriteCount());
                                // Entries from this list are tagged 0;
                                // loadUserFavoriteSNSSubjectList tags its items 1 and
                                // loadSNSSubjectList leaves whatever the constructor sets.
                                topTopicViewModel.topicType = 0;

                                // The item is filled for every entry but added only when infoType
                                // is exactly SUBJECT; payload fields are read before this check,
                                // so every entry, kept or not, needs a payload and an infoType.
                                if (topInfoModel.getInfoType().equals("SUBJECT")) {
                                    articleDetailViewModels.add(topTopicViewModel);
                                }
                            }
                        }
                        return articleDetailViewModels;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<List<SNSTopicItemViewModel>> loadUserFavoriteSNSSubjectList(int pageNum, int pageSize, int userId, long lastReadTime) {
        HashMap<String, Object> params = new HashMap<>();
        // All four values are always sent; lastReadTime goes out as the long the caller passes,
        // with no conversion here.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        params.put("lastReadTime", lastReadTime);

        return communityService.loadSNSSubjectList(ServerUrlUtil.getUri("sns.user.favorite.subject.list", "POST", "1.1"), params)
                .map(new Function<SNSTopicListResponseModel, List<SNSTopicItemViewModel>>() {
                    @Override
                    public List<SNSTopicItemViewModel> apply(SNSTopicListResponseModel respModel) throws Exception {
                        List<SNSTopicItemViewModel> snsTopicItems = new ArrayList<>();
                        // Only a non-null response with code 1 produces items; any other code
                        // gives an empty list instead of an error, so a failed page cannot be told
                        // apart from an empty one.
                        if (respModel != null && respModel.getCode() == 1) {
                            if (Utility.listHasElement(respModel.getContent())) {
                                for (SNSTopicListResponseModel.SNSTopicContentModel snsTopicContentModel : respModel.getContent()) {
                                    SNSTopicItemViewModel snsTopicItemViewModel = new SNSTopicItemViewModel(snsTopicContentModel);
                                    // Tags these items 1, apart from the top-list entries that
                                    // loadTopTopicList tags 0.
                                    snsTopicItemViewModel.topicType = 1;
                                    snsTopicItems.add(snsTopicItemViewModel);
                                }
                            }
                        }
                        return snsTopicItems;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CommunityArticleRecyclerViewModel>> loadThreadList(ThreadListRequestModel threadListRequestModel) {

        HashMap<String, Object> params = new HashMap<>();
        // Most filters are put unconditionally, so null or zero fields of the request model are
        // still sent as keys; only mentionUserList (when it has elements) and isVideo (when
        // non-zero) are left out otherwise.
        params.put("pageNum", threadListRequestModel.pageNum);
        params.put("pageSize", threadListRequestModel.pageSize);
        params.put("threadType", threadListRequestModel.threadType);
        params.put("threadTypes", threadListRequestModel.threadTypes);
        params.put("threadTitle", threadListRequestModel.threadTitle);
        params.put("subjectId", threadListRequestModel.subjectId);
        params.put("userId", threadListRequestModel.userId);
        params.put("publicStatus", threadListRequestModel.publicStatus);
        params.put("threadContent", threadListRequestModel.threadContent);
        params.put("status", threadListRequestModel.status);
        params.put("isRecommended", threadListRequestModel.isRecommended);
        params.put("searchWord", threadListRequestModel.searchWord);
        params.put("isSpecialColumn", threadListRequestModel.isSpecialColumn);
        params.put("province", threadListRequestModel.provinceName);
        params.put("city", threadListRequestModel.cityName);
        params.put("region", threadListRequestModel.regionName);
        params.put("classId", threadListRequestModel.classId);

        if (Utility.listHasElement(threadListRequestModel.mentionUserList)) {
            params.put("mentionUserList", threadListRequestModel.mentionUserList);
        }
        if (threadListRequestModel.isVideo != 0) {
            params.put("isVideo", threadListRequestModel.isVideo);
        }

        params.put("columnId", threadListRequestModel.columnId);
        // The request model's threadCategory goes out under the key categoryId; the request
        // carries key names, so renaming a field here does not change the request but renaming a
        // key does.
        params.put("categoryId", threadListRequestModel.threadCategory);
        params.put("appCode", ServerUrlUtil.APP_CODE);
        params.put("orderBy", threadListRequestModel.orderBy);
        params.put("auditStatus", threadListRequestModel.auditStatus);
        // Each content entry goes through buildArticleViewModel, so list items follow the same
        // ranking, visibility, mode and deletable rules as every other article built in this
        // class.
        return communityService.ThreadList(ServerUrlUtil.getUri("sns.thread.list", "1.1"), params)
                .map(new Function<CommunityArticleListResponseModel, List<CommunityArticleRecyclerViewModel>>() {
                    @Override
                    public List<CommunityArticleRecyclerViewModel> apply(CommunityArticleListResponseModel communityArticleListResponseModel) throws Exception {
                        List<CommunityArticleRecyclerViewModel> communityArticleViewModels = new ArrayList<>();
                        // A null response or empty content gives an empty list rather than an
                        // error.
                        if (communityArticleListResponseModel != null) {
                            if (Utility.listHasElement(communityArticleListResponseModel.getContent())) {
                                for (CommunityArticleListResponseModel.CommunityArticleListContent content : communityArticleListResponseModel.getContent()) {
                                    CommunityArticleRecyclerViewModel model = buildArticleViewModel(content);
                                    communityArticleViewModels.add(model);
                                }
                            }
                        }

                        return communityArticleViewModels;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CommunityArticleRecyclerViewModel>> loadNgTopArticleInfoList(ThreadListRequestModel threadListRequestModel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", ServerUrlUtil.APP_CODE);
        params.put("province", threadListRequestModel.provinceName);
        params.put("city", threadListRequestModel.cityName);
        params.put("region", threadListRequestModel.regionName);
        if (!TextUtils.isEmpty(threadListRequestModel.topPosition)) {
            params.put("topPosition", threadListRequestModel.topPosition);
        }

        // Same endpoint and parameters as loadTopTopicList, but each entry's payload is read as a
        // full article and converted with buildArticleViewModel, with the entry's infoType kept on
        // the item and no filtering by type.
        return communityService.loadNgTopArticleInfoList(ServerUrlUtil.getUri("bison.topInfo.list", "POST", "1.1"), params)
                .map(new Function<CommnityNgTopicInfoResponseModel, List<CommunityArticleRecyclerViewModel>>() {
                    @Override
                    public List<CommunityArticleRecyclerViewModel> apply(CommnityNgTopicInfoResponseModel communityArticleListResponseModel) throws Exception {

                        List<CommunityArticleRecyclerViewModel> communityArticleViewModels = new ArrayList<>();
                        if (communityArticleListResponseModel != null
                                && communityArticleListResponseModel.getContent() != null) {
                            for (CommnityNgTopicInfoResponseModel.TopInfoModel topInfoModel : communityArticleListResponseModel.getContent()) {
                                CommunityArticleRecyclerViewModel valueModel = buildArticleViewModel(topInfoModel.getPayload());
                                valueModel.infoType = topInfoModel.getInfoType();
                                communityArticleViewModels.add(valueModel);
                            }
                        }

                        // Every item from this list is flagged isTop after conversion;
                        // buildArticleViewModel never sets isTop, so items from other lists keep
                        // the model's default.
                        for (CommunityArticleRecyclerViewModel communityArticleRecyclerViewModel : communityArticleViewModels) {
                            communityArticleRecyclerViewModel.isTop = true;
                        }

                        return communityArticleViewModels;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Integer>> threadLikeStatus(int userId, List<String> articleIdList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The caller's ids go out under the key threadIdList, and the status content is returned
        // unchanged.
        params.put("threadIdList", articleIdList);
        return communityService.threadLikeStatus(ServerUrlUtil.getUri("sns.user.click.like.thread.status", "1.1"), params)
                .map(new Function<CommunityLikeStatusResponseModel, List<Integer>>() {
                    @Override
                    public List<Integer> apply(CommunityLikeStatusResponseModel communityLikeStatusResponseModel) throws Exception {
                        return communityLikeStatusResponseModel.getContent();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Integer>> userFavoriteSubjectStatus(int userId, List<Integer> subjectIdList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("subjectIdList", subjectIdList);
        return communityService.checkUserFavoriteSubjectStatus(ServerUrlUtil.getUri("sns.user.favorite.subject.status", "POST", "1.1"), params)
                .map(new Function<UserFavoriteSubjectStatusRespModel, List<Integer>>() {
                    @Override
                    public List<Integer> apply(UserFavoriteSubjectStatusRespModel userFavoriteSubjectStatusRespModel) throws Exception {

                        // Copies into a fresh list, so a null response or empty content gives an
                        // empty list instead of null.
                        List<Integer> itemList = new ArrayList<>();
                        if (userFavoriteSubjectStatusRespModel != null) {
                            if (Utility.listHasElement(userFavoriteSubjectStatusRespModel.getContent())) {
                                itemList.addAll(userFavoriteSubjectStatusRespModel.getContent());
                            }
                        }

                        return itemList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> userSubscribe(int userId, int subscribedUserId, int operation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The key string here differs from the parameter name; it is what goes into the request
        // map, so it must stay exactly as written.
        params.put("subcribedUserId", subscribedUserId);
        params.put("operation", operation);
        return communityService.userSubscribe(ServerUrlUtil.getUri("sns.user.subscribe", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        // isSuccess is true only for code 1; any other code gets a message that
                        // ServiceMessageTool looks up by that code, and a success leaves message
                        // unset. The other write calls below follow this same rule unless noted.
                        simpleViewModel.isSuccess = baseRespModel.getCode() == 1;
                        if (!simpleViewModel.isSuccess) {
                            simpleViewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                        }
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> threadShareAdd(String threadId, int userId, String shareType, String ipAddress) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("threadId", threadId);
        params.put("userId", userId);
        params.put("shareType", shareType);
        params.put("ipAddress", ipAddress);
        return communityService.threadShareAdd(ServerUrlUtil.getUri("sns.thread.share", "POST", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        // Same result rule as userSubscribe, written as an if/else.
                        if (baseRespModel.getCode() == 1) {
                            simpleViewModel.isSuccess = true;
                        } else {
                            simpleViewModel.isSuccess = false;
                            simpleViewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                        }
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> threadViewAdd(String threadId, String userId, String deviceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("threadId", threadId);
        // userId is a String in this call, unlike the int used elsewhere, and is sent as given.
        params.put("userId", userId);
        params.put("deviceId", deviceId);
        return communityService.threadViewAdd(ServerUrlUtil.getUri("sns.threadview.add", "POST", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        // A null response is tolerated here and no message is ever set; with a
                        // null response isSuccess keeps SimpleViewModel's default.
                        if (baseRespModel != null) {
                            simpleViewModel.isSuccess = baseRespModel.getCode() == 1 ? true : false;
                        }
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> threadClickLike(String threadId, int userId, int operation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("threadId", threadId);
        params.put("userId", userId);
        params.put("operation", operation);
        // operation is sent as the int the caller chooses; this method does not interpret it, and
        // the same holds for the other operation-taking calls.
        return communityService.threadClickLike(ServerUrlUtil.getUri("sns.thread.click.like", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        if (baseRespModel.getCode() == 1) {
                            simpleViewModel.isSuccess = true;
                        } else {
                            simpleViewModel.isSuccess = false;
                            simpleViewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                        }
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> removeThread(String threadId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("threadId", threadId);
        // Calls the same service method as removePost; only the endpoint name and the map key
        // (threadId here, postId there) differ, so an id passed to the wrong one is sent under the
        // wrong key and endpoint.
        return communityService.removePost(ServerUrlUtil.getUri("sns.thread.remove", "1.1"), params)
                .map(baseRespModel -> {
                    SimpleViewModel simpleViewModel = new SimpleViewModel();
                    simpleViewModel.isSuccess = (baseRespModel.getCode() == 1);
                    if (!simpleViewModel.isSuccess) {
                        simpleViewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                    }
                    return simpleViewModel;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> removePost(String postId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        return communityService.removePost(ServerUrlUtil.getUri("sns.post.remove", "1.1"), params)
                .map(baseRespModel -> {
                    SimpleViewModel simpleViewModel = new SimpleViewModel();
                    simpleViewModel.isSuccess = (baseRespModel.getCode() == 1);
                    if (!simpleViewModel.isSuccess) {
                        simpleViewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                    }
                    return simpleViewModel;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> favoriteSNSSubject(int subjectId, int userId, int operation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("operation", operation);
        params.put("userId", userId);
        return communityService.favoriteSNSSubject(ServerUrlUtil.getUri("sns.subject.favorite", "POST", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        // A null response counts as failure and gets a fixed fallback message,
                        // since there is no code to look up; a non-null failure still uses the
                        // code-based message.
                        if (baseRespModel != null && baseRespModel.getCode() == 1) {
                            simpleViewModel.isSuccess = true;
                        } else {
                            simpleViewModel.isSuccess = false;
                            simpleViewModel.message = baseRespModel == null ? "订阅失败" : ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                        }
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SNSTopicItemViewModel>> loadSNSSubjectList(SNSSubjectListRequestModel requestModel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", requestModel.pageNum);
        params.put("pageSize", requestModel.pageSize);
        // The request model's isRecommend field is sent under the key isRecommended.
        params.put("isRecommended", requestModel.isRecommend);
        params.put("subjectName", requestModel.subjectName);
        params.put("tagName", requestModel.tagName);
        params.put("orderByRanking", requestModel.orderByRanking);
        return communityService.loadSNSSubjectList(ServerUrlUtil.getUri("sns.subject.list", "POST", "1.1"), params)
                .map(new Function<SNSTopicListResponseModel, List<SNSTopicItemViewModel>>() {
                    @Override
                    public List<SNSTopicItemViewModel> apply(SNSTopicListResponseModel respModel) throws Exception {
                        List<SNSTopicItemViewModel> snsTopicItems = new ArrayList<>();
                        // Only code 1 yields items, and every content entry is kept, unlike
                        // loadSubjectList, which drops entries whose isDisplay is 0.
                        if (respModel != null && respModel.getCode() == 1) {
                            if (Utility.listHasElement(respModel.getContent())) {
                                for (SNSTopicListResponseModel.SNSTopicContentModel snsTopicContentModel : respModel.getContent()) {
                                    SNSTopicItemViewModel snsTopicItemViewModel = new SNSTopicItemViewModel(snsTopicContentModel);
                                    snsTopicItems.add(snsTopicItemViewModel);
                                }
                            }
                        }
                        return snsTopicItems;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SNSTopicItemViewModel> querySNSSubjectInfo(int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subjectId", subjectId);
        return communityService.querySNSSubjectInfo(ServerUrlUtil.getUri("sns.subject.query", "POST", "1.1"), params)
                .map(new Function<SNSTopicInfoResponseModel, SNSTopicItemViewModel>() {
                    @Override
                    public SNSTopicItemViewModel apply(SNSTopicInfoResponseModel respModel) throws Exception {
                        if (respModel != null && respModel.getContent() != null) {
                            // Uses the same SNSTopicItemViewModel constructor as the list methods,
                            // so a single subject and a list entry are built alike.
                            return new SNSTopicItemViewModel(respModel.getContent());
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CommunityArticleRecyclerViewModel>> loadDynamicList(int pageNum, int pageSize, int userId, String postType, int threadType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        // postType is left out when empty and threadType when zero; paging, userId and the app
        // code are always sent.
        if (!TextUtils.isEmpty(postType)) {
            params.put("postType", postType);
        }
        if (threadType != 0) {
            params.put("threadType", threadType);
        }
        params.put("appCode", ServerUrlUtil.APP_CODE);
        return communityService.dynamicList(ServerUrlUtil.getUri("sns.activity.list", "1.1"), params)
                .map(dynamicListResponseModel -> {
                    List<CommunityArticleRecyclerViewModel> articleRecyclerViewModels = new ArrayList<>();
                    //内容列表
                    List<DynamicListResponseModel.DynamicContentModel> dynamicContentList = dynamicListResponseModel.getContent();
                    //区分展示
                    if (Utility.listHasElement(dynamicContentList)) {
                        for (DynamicListResponseModel.DynamicContentModel dynamicContentModel : dynamicContentList) {
                            //文章信息
                            CommunityArticleListResponseModel.CommunityArticleListContent articleInfo = dynamicContentModel.getThreadInfo();
                            // An entry without thread info is skipped even if it has post info,
                            // because both branches below need the article.
                            if (articleInfo == null) {
                                continue;
                            }
                            //问答信息
                            CommunityArticleCommentResponseModel.CommentModel qaInfo = dynamicContentModel.getPostInfo();
                            CommunityArticleRecyclerViewModel qaViewModel = new CommunityArticleRecyclerViewModel();
                            // Only a post of type 2 becomes its own item, with id, author, text,
                            // time, likes and first image taken from the post and the article it
                            // belongs to attached as relevantArticle. Any other entry, including
                            // one with a post of another type, is shown as the article alone via
                            // buildArticleViewModel.
                            if (qaInfo != null && qaInfo.getPostType() == 2) {
                                //问题
                                qaViewModel.articleId = qaInfo.getPostId();
                                qaViewModel.userID = qaInfo.getUserId();
                                qaViewModel.userName = qaInfo.getUserNickName();
                                qaViewModel.content = qaInfo.getPostContent();
                                // The post time goes through getArticleCreateTime, not the
                                // publish-time formatter buildArticleViewModel uses for its
                                // publishTime field.
                                qaViewModel.publishTime = DateUtil.getArticleCreateTime(qaInfo.getCreateTime());
                                qaViewModel.userAvatarUrl = ServerUrlUtil.getUserAvatarUrl(qaInfo.getUserId());
                                qaViewModel.userType = transUserType(qaInfo.getUserCertificateList());
                                qaViewModel.likeCount = qaInfo.getLikeQuantity();

                                // The item takes the same shape buildArticleViewModel gives a
                                // forwarded thread: mode FORWARD, relevantArticleId and a nested
                                // relevantArticle.
                                qaViewModel.postMode = ICommunity.POST_MODE_FORWARD;
                                qaViewModel.relevantArticleId = qaInfo.getThreadId();
                                qaViewModel.relevantArticle = buildArticleViewModel(articleInfo);
                                if (Utility.listHasElement(qaInfo.getPostImgList())) {
                                    // Only the first image is used as the picture; with no images
                                    // pictureUrl stays unset.
                                    qaViewModel.pictureUrl = qaInfo.getPostImgList().get(0);
                                }
                                // threadStatus comes from the article, which is the same object as
                                // articleInfo, since no status is copied from the post.
                                qaViewModel.threadStatus = dynamicContentModel.getThreadInfo().getStatus();
                            } else {
                                //文章
                                qaViewModel = buildArticleViewModel(articleInfo);
                            }
                            articleRecyclerViewModels.add(qaViewModel);
                        }
                    }
                    return articleRecyclerViewModels;
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CommunityUserDetailViewModel>> loadRecommendCommunityUserList(RecomendInfoListRequestModel requestModel, int pageNum, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", requestModel.appCode);
        params.put("province", requestModel.province);
        params.put("city", requestModel.city);
        params.put("region", requestModel.region);
        params.put("regionTraceable", requestModel.regionTraceable);
        // Location fields come from the request model, while level is read from ServerUrlUtil at
        // call time rather than passed by the caller.
        params.put("level", ServerUrlUtil.getRequestLocationLevel());
        params.put("recommendType", requestModel.recommendType);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        return communityService.recommendCompanyInfoList(ServerUrlUtil.getUri("bison.recommendInfo.list", "POST", "1.1"), params)
                .map(new Function<RecommendCompanyListResponseModel, List<CommunityUserDetailViewModel>>() {
                    @Override
                    public List<CommunityUserDetailViewModel> apply(RecommendCompanyListResponseModel responseModel) throws Exception {
                        List<CommunityUserDetailViewModel> detailViewModelList = new ArrayList<>();
                        if (responseModel != null) {
                            if (Utility.listHasElement(responseModel.getContent())) {
                                for (RecommendCompanyListResponseModel.RecommendInfoContent recommendInfoContent : responseModel.getContent()) {
                                    // Each payload goes through transUserDetailViewModel, so
                                    // recommended entries carry the same fields, company menus
                                    // included, as a single user lookup.
                                    CommunityUserDetailViewModel communityUserDetailViewModel = transUserDetailViewModel(recommendInfoContent.getPayload());
                                    detailViewModelList.add(communityUserDetailViewModel);
                                }
                            }
                        }
                        return detailViewModelList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CommunityUserViewModel>> userList(int pageSize, int pageNum, String searchWord, String subjectId, String certificateId, List<Integer> userIdList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // searchWord, subjectId and certificateId are put even when null; userIdList is sent only
        // when it has elements. The signature takes pageSize before pageNum, the reverse of
        // userSubscriberList.
        params.put("searchWord", searchWord);
        params.put("subjectId", subjectId);
        params.put("certificateId", certificateId);
        if (Utility.listHasElement(userIdList)) {
            params.put("userIdList", userIdList);
        }

        return communityService.userList(ServerUrlUtil.getUri("sns.user.list", "1.1"), params)
                .map(new Function<CommunityUserListResponseModel, List<CommunityUserViewModel>>() {
                    @Override
                    public List<CommunityUserViewModel> apply(CommunityUserListResponseModel userListResponseModel) throws Exception {
                        // Shares the overloaded transUserViewModel chain with userSubscriberList,
                        // so both lists prefer company name over nickname the same way.
                        return transUserViewModel(userListResponseModel);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArticleDetailViewModel> threadDetail(String articleId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("threadId", articleId);
        return communityService.threadDetail(ServerUrlUtil.getUri("sns.thread.query", "1.1"), params)
                .map(new Function<CommunityArticleDetailResponseModel, ArticleDetailViewModel>() {

                    @Override
                    public ArticleDetailViewModel apply(CommunityArticleDetailResponseModel responseModel) throws Exception {
                        ArticleDetailViewModel articleDetailViewModel = new ArticleDetailViewModel();
                        // Fields are filled only on code 1, and content is then read directly; any
                        // other code returns an empty ArticleDetailViewModel.
                        if (responseModel.getCode() == 1) {
                            CommunityArticleDetailResponseModel.ArticleDetailModel detailModel = responseModel.getContent();
                            articleDetailViewModel.articleID = detailModel.getThreadId();
                            articleDetailViewModel.videoTitle = detailModel.getVideoTitle();
                            articleDetailViewModel.videoUrl = detailModel.getVideoUrl();
                            articleDetailViewModel.videoImage = detailModel.getVideoImage();
                            articleDetailViewModel.threadCoverImg = detailModel.getThreadCoverImg();
                            articleDetailViewModel.ranking = detailModel.getRanking();
                            articleDetailViewModel.threadType = detailModel.getThreadType();

                            articleDetailViewModel.columnId = detailModel.getColumnId();
                            articleDetailViewModel.columnCover = detailModel.getColumnCover();
                            articleDetailViewModel.columnName = detailModel.getColumnName();
                            articleDetailViewModel.columnThreadCount = detailModel.getColumnThreadCount();
                            articleDetailViewModel.commentQuantity = detailModel.getCommentQuantity();

                            articleDetailViewModel.threadImgList = detailModel.getThreadImgList();

                            if (detailModel.getSubjectInfo() != null) {
                                // topicInfo stays unset when the thread has no subject info.
                                articleDetailViewModel.topicInfo = new SNSTopicItemViewModel(detailModel.getSubjectInfo());
                            }

                            CommunityUserViewModel userViewModel = new CommunityUserViewModel();
                            // The author block is built from fields on the thread itself, since
                            // transUserViewModel needs a CommunityUserItemModel; no company-name
                            // preference applies, so the nickname is always used.
                            userViewModel.avatarUrl = ServerUrlUtil.getUserAvatarUrl(detailModel.getUserId());
                            userViewModel.userId = detailModel.getUserId();
                            userViewModel.userType = transUserType(detailModel.getUserCertificateList());
                            userViewModel.userName = detailModel.getUserNickName();
                            articleDetailViewModel.userViewModel = userViewModel;

                            // The publish time is turned into text as the raw number, not
                            // formatted; for example 12345 becomes "12345".
                            articleDetailViewModel.articlePublishDate = "" + detailModel.getPublishTime();

                            // status is true only when the server's value is exactly 1.
                            articleDetailViewModel.status = detailModel.getStatus() == 1;

                            articleDetailViewModel.articleContent = detailModel.getThreadContent();

                            // isAuthor compares the thread's author with the signed-in user read
                            // from the application component at mapping time.
                            int userId = NormetixApp.getAppComponent().getUserInfo().getUserId();
                            if (detailModel.getUserId() == userId) {
                                articleDetailViewModel.isAuthor = true;
                            } else {
                                articleDetailViewModel.isAuthor = false;
                            }
                            // The toolbar model holds its own copies of the counts, ids, author,
                            // text, title and cover image from the same detail, with the cover
                            // image stored as imgUrl.
                            CommunityBottomToolViewModel communityBottomToolViewModel = new CommunityBottomToolViewModel();
                            communityBottomToolViewModel.shareCount = detailModel.getForwardQuantity();
                            communityBottomToolViewModel.commentCount = detailModel.getCommentQuantity();
                            communityBottomToolViewModel.likeCount = detailModel.getLikeQuantity();
                            communityBottomToolViewModel.articleId = detailModel.getThreadId();
                            communityBottomToolViewModel.relevantArticleId = detailModel.getRelevantThreadId();
                            communityBottomToolViewModel.articleUserId = detailModel.getUserId();
                            communityBottomToolViewModel.articleUserNickName = detailModel.getUserNickName();
                            communityBottomToolViewModel.articleInfo = detailModel.getThreadContent();
                            communityBottomToolViewModel.threadType = detailModel.getThreadType();
                            communityBottomToolViewModel.articleTitle = detailModel.getThreadTitle();
                            communityBottomToolViewModel.imgUrl = detailModel.getThreadCoverImg();
                            articleDetailViewModel.communityViewModel = communityBottomToolViewModel;

                            articleDetailViewModel.articleTitle = detailModel.getThreadTitle();
                            // A relevant thread goes through buildArticleViewModel, which itself
                            // recurses into that thread's own relevant thread.
                            if (detailModel.getRelevantThread() != null) {
                                articleDetailViewModel.relevantArticle = buildArticleViewModel(detailModel.getRelevantThread());
                            } else {
                                articleDetailViewModel.relevantArticle = null;
                            }
                        }
                        return articleDetailViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Integer>> postLikeStatus(int userId, List<String> postIdList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("postIdList", postIdList);
        return communityService.postLikeStatus(ServerUrlUtil.getUri("sns.user.click.like.post.status", "1.1"), params)
                .map(new Function<CommunityLikeStatusResponseModel, List<Integer>>() {
                    @Override
                    public List<Integer> apply(CommunityLikeStatusResponseModel communityLikeStatusResponseModel) throws Exception {

                        // Copies into a new list, so callers always get a non-null list; a missing
                        // response or content gives an empty one.
                        List<Integer> likeStatusList = new ArrayList<>();
                        if (communityLikeStatusResponseModel != null) {
                            if (communityLikeStatusResponseModel.getContent() != null) {
                                likeStatusList.addAll(communityLikeStatusResponseModel.getContent());
                            }
                        }

                        return likeStatusList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Integer>> threadFavoriteStatus(int userId, List<String> articleIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("threadIdList", articleIds);
        return communityService.loadUserThreadFavoriteStatus(ServerUrlUtil.getUri("sns.user.favorite.thread.status", "1.1"), params)
                .map(new Function<CommunityLikeStatusResponseModel, List<Integer>>() {
                    @Override
                    public List<Integer> apply(CommunityLikeStatusResponseModel communityLikeStatusResponseModel) throws Exception {
                        // Returns the content list as is, like threadLikeStatus.
                        return communityLikeStatusResponseModel.getContent();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> postLike(String postId, int userId, String ipAddress, int operation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("userId", userId);
        params.put("ipAddress", ipAddress);
        params.put("operation", operation);
        return communityService.postLike(ServerUrlUtil.getUri("sns.post.click.like", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        // Same result rule as userSubscribe.
                        simpleViewModel.isSuccess = (baseRespModel.getCode() == 1);
                        if (!simpleViewModel.isSuccess) {
                            simpleViewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                        }
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> threadFavorite(String articleId, int userId, int operation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("threadId", articleId);
        params.put("userId", userId);
        params.put("operation", operation);
        return communityService.threadFavorite(ServerUrlUtil.getUri("sns.thread.favorite", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        if (baseRespModel.getCode() == 1) {
                            simpleViewModel.isSuccess = true;
                        } else {
                            simpleViewModel.isSuccess = false;
                            simpleViewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                        }
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> postAdd(String threadId, int postType, int userId, String postContent, int priority, String publicStatus, String ipAddress, String replyId, String masterReplyId, List<String> postImgList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("threadId", threadId);
        params.put("postType", postType);
        params.put("userId", userId);
        params.put("postContent", postContent);
        params.put("priority", priority);
        params.put("publicStatus", publicStatus);
        params.put("ipAddress", ipAddress);
        // replyId is always put, even when null or empty, while masterReplyId is sent only when
        // non-empty and postImgList only when it has elements.
        params.put("replyId", replyId);
        if (!TextUtils.isEmpty(masterReplyId)) {
            params.put("masterReplyId", masterReplyId);
        }
        if (Utility.listHasElement(postImgList)) {
            params.put("postImgList", postImgList);
        }
        return communityService.postAdd(ServerUrlUtil.getUri("sns.post.add", "1.1"), params)
                .map(new Function<BaseRespModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(BaseRespModel baseRespModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        simpleViewModel.isSuccess = (baseRespModel.getCode() == 1);
                        if (!simpleViewModel.isSuccess) {
                            simpleViewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                        }
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CommunityUserViewModel>> userSubscriberList(int pageNum, int pageSize, int userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Page arguments arrive as pageNum then pageSize; users are converted by the same
        // transUserViewModel chain as userList.
        return communityService.userSubscriberList(ServerUrlUtil.getUri("sns.user.subscriber.list", "1.1"), params)
                .map(new Function<CommunityUserListResponseModel, List<CommunityUserViewModel>>() {
                    @Override
                    public List<CommunityUserViewModel> apply(CommunityUserListResponseModel userListResponseModel) throws Exception {
                        return transUserViewModel(userListResponseModel);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<SNSTopicItemViewModel>> loadSubjectList(int pageNum, int pageSize, String subjectName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("subjectName", subjectName);
        // Uses the SubjectList service method with the sns.subject.list name but without the POST
        // argument loadSNSSubjectList passes, and it accepts any response code.
        return communityService.SubjectList(ServerUrlUtil.getUri("sns.subject.list", "1.1"), params)
                .map(new Function<SNSTopicListResponseModel, List<SNSTopicItemViewModel>>() {
                    @Override
                    public List<SNSTopicItemViewModel> apply(SNSTopicListResponseModel snsTopicListResponseModel) throws Exception {
                        List<SNSTopicItemViewModel> viewModelList = new ArrayList<>();
                        if (snsTopicListResponseModel != null) {
                            if (Utility.listHasElement(snsTopicListResponseModel.getContent())) {
                                for (SNSTopicListResponseModel.SNSTopicContentModel contentModel : snsTopicListResponseModel.getContent()) {
                                    // Entries whose isDisplay is 0 are dropped and any other value
                                    // keeps them. Example: three entries with isDisplay 1, 0, 1
                                    // give two items.
                                    if (contentModel.getIsDisplay() == 0) {
                                        continue;
                                    }
                                    SNSTopicItemViewModel viewModel = new SNSTopicItemViewModel(contentModel);
                                    viewModelList.add(viewModel);
                                }
                            }
                        }
                        return viewModelList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SimpleViewModel> threadAdd(CommunityArticlePostViewModel viewModel) {
        HashMap<String, Object> params = new HashMap<>();
        // Model fields are renamed into request keys: postType to threadType, title to
        // threadTitle, postMode to threadMode, userID to userId, relevantArticleID to
        // relevantThreadId, content to threadContent and publishStatus to publicStatus; the other
        // keys match their field names.
        params.put("threadType", viewModel.postType);
        params.put("threadTitle", viewModel.title);
        params.put("threadMode", viewModel.postMode);
        params.put("userId", viewModel.userID);
        params.put("relevantThreadId", viewModel.relevantArticleID);
        params.put("threadContent", viewModel.content);
        params.put("publishTime", viewModel.publishTime);
        params.put("publicStatus", viewModel.publishStatus);
        params.put("ipAddress", viewModel.ipAddress);
        params.put("isSpecialColumn", viewModel.isSpecialColumn);
        params.put("province", viewModel.province);
        params.put("city", viewModel.city);
        params.put("region", viewModel.region);
        params.put("appCode", viewModel.appCode);
        params.put("classId", viewModel.classId);
        params.put("columnId", viewModel.columnId);
        params.put("videoUrl", viewModel.videoUrl);
        params.put("videoImage", viewModel.videoImage);

        // threadIndustry is sent only when non-zero, and the image and subject lists only when
        // they have elements.
        if (viewModel.threadIndustry != 0) {
            params.put("threadIndustry", viewModel.threadIndustry);
        }
        if (Utility.listHasElement(viewModel.threadImgList)) {
            params.put("threadImgList", viewModel.threadImgList);
        }
        if (Utility.listHasElement(viewModel.subjectIdList)) {
            params.put("subjectIdList", viewModel.subjectIdList);
        }
        return communityService.ThreadAdd(ServerUrlUtil.getUri("sns.thread.add", "1.1"), params)
                .map(new Function<ThreadAddResponseModel, SimpleViewModel>() {
                    @Override
                    public SimpleViewModel apply(ThreadAddResponseModel baseRespModel) throws Exception {
                        SimpleViewModel simpleViewModel = new SimpleViewModel();
                        // On success message holds the new thread id, and on failure the
                        // code-based error text, so callers must read message according to
                        // isSuccess.
                        simpleViewModel.isSuccess = (baseRespModel.getCode() == 1);
                        if (!simpleViewModel.isSuccess) {
                            simpleViewModel.message = ServiceMessageTool.getDefault().getServiceMsg(baseRespModel.getCode());
                        } else {
                            simpleViewModel.message = baseRespModel.getContent().getThreadId();
                        }
                        return simpleViewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArticleDetailViewModel> threadCommentListIncludeTotalCount(int pageSize, int pageNum,
                                                                                 String threadId, int postType,
                                                                                 String publicStatus,
                                                                                 int status, int replyNum,
                                                                                 String masterReplyId, String orderBy) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("threadId", threadId);
        params.put("postType", postType);
        // userId is always sent as an empty string and isPageResult as 1; replyNum, masterReplyId
        // and orderBy are sent only when non-zero or non-empty.
        params.put("userId", "");
        params.put("publicStatus", publicStatus);
        params.put("status", status);
        if (replyNum != 0) {
            params.put("replyNum", replyNum);
        }
        if (!TextUtils.isEmpty(masterReplyId)) {
            params.put("masterReplyId", masterReplyId);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            params.put("orderBy", orderBy);
        }
        params.put("isPageResult", 1);
        return communityService.threadCommentIncludeTotalCount(ServerUrlUtil.getUri("sns.post.list", "1.1"), params)
                .map(new Function<CommentListIncludeTotalCountRespModel, ArticleDetailViewModel>() {
                    @Override
                    public ArticleDetailViewModel apply(CommentListIncludeTotalCountRespModel respModel) throws Exception {
                        ArticleDetailViewModel viewModel = new ArticleDetailViewModel();
                        // Only commentTotalCount and commentViewModels are filled; the model here
                        // serves as a holder for one page of comments, and its other fields keep
                        // their defaults.
                        if (respModel.getCode() == 1) {
                            viewModel.commentTotalCount = respModel.getContent().getTotalRecordNumber();
                            viewModel.commentViewModels = transformCommondViewModel(respModel.getContent().getRecordList());
                        }
                        return viewModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Converts comments recursively: each comment's replies and its single relevant post go
     * through this same method, so the result is a tree as deep as the response, and recursion
     * ends at lists with no elements. recordList must not be null, since its size is read before
     * the loop.
     */
    private List<ArticleCommentViewModel> transformCommondViewModel(List<CommunityArticleCommentResponseModel.CommentModel> recordList) {
        List<ArticleCommentViewModel> CommentViewModels = new ArrayList<>(recordList.size());
        for (CommunityArticleCommentResponseModel.CommentModel commentModel : recordList) {
            ArticleCommentViewModel articleCommentViewModel = new ArticleCommentViewModel();
            CommunityUserViewModel userViewModel = new CommunityUserViewModel();

            userViewModel.avatarUrl = ServerUrlUtil.getUserAvatarUrl(commentModel.getUserId());
            userViewModel.userId = commentModel.getUserId();
            userViewModel.userType = transUserType(commentModel.getUserCertificateList());
            userViewModel.userName = commentModel.getUserNickName();
            articleCommentViewModel.userViewModel = userViewModel;

            articleCommentViewModel.likeCount = commentModel.getLikeQuantity();
            articleCommentViewModel.commentId = commentModel.getPostId();
            articleCommentViewModel.articleId = commentModel.getThreadId();
            articleCommentViewModel.commentStatus = commentModel.getStatus() == 1;
            articleCommentViewModel.commentContent = commentModel.getPostContent();
            // createTime is taken as epoch milliseconds, which is what the Date(long) constructor
            // expects, then formatted by TimeFormatUtil.
            articleCommentViewModel.publicTime = TimeFormatUtil.formatToYMDHSS(new Date(commentModel.getCreateTime()));

            // isAuthor marks comments written by the signed-in user, compared by user id.
            int userId = NormetixApp.getAppComponent().getUserInfo().getUserId();
            if (userViewModel.userId == userId) {
                articleCommentViewModel.isAuthor = true;
            } else {
                articleCommentViewModel.isAuthor = false;
            }

            articleCommentViewModel.masterReplyId = commentModel.getMasterReplyId();
            articleCommentViewModel.replyId = commentModel.getReplyId();
            articleCommentViewModel.nineImageList = commentModel.getPostImgList();
            articleCommentViewModel.replyCount = commentModel.getReplyCount();

            // Example: a comment with two replies, each without replies, gives a node whose
            // replyPostList holds two nodes, each with an empty replyPostList.
            articleCommentViewModel.replyPostList = transformCommondViewModel(commentModel.getReplyPostList());

            // The relevant post is wrapped in a list of zero or one element so this converter can
            // be reused; relevantPostIsDelete is true exactly when that post is absent, and
            // relevantPost is then an empty list, never null.
            List<CommunityArticleCommentResponseModel.CommentModel> relevantPostList = new ArrayList<>();
            if (commentModel.getRelevantPost() != null) {
                relevantPostList.add(commentModel.getRelevantPost());
            }
            boolean relevantPostIsDelete = false;
            if (commentModel.getRelevantPost() == null) {
                relevantPostIsDelete = true;
            }
            articleCommentViewModel.relevantPostIsDelete = relevantPostIsDelete;
            articleCommentViewModel.relevantPost = transformCommondViewModel(relevantPostList);

            CommentViewModels.add(articleCommentViewModel);
        }

        return CommentViewModels;
    }

    /**
     * Overload chain: response to content list to one item; the list step returns an empty list
     * for null or empty content.
     */
    private List<CommunityUserViewModel> transUserViewModel(CommunityUserListResponseModel userListResponseModel) {
        return transUserViewModel(userListResponseModel.getContent());
    }

    private List<CommunityUserViewModel> transUserViewModel(List<CommunityUserItemModel> userListResponseModel) {
        List<CommunityUserViewModel> userViewModelList = new ArrayList<>();
        if (Utility.listHasElement(userListResponseModel)) {
            for (CommunityUserItemModel responseModel : userListResponseModel) {
                CommunityUserViewModel valueModel = transUserViewModel(responseModel);
                userViewModelList.add(valueModel);
            }
        }
        return userViewModelList;
    }

    private CommunityUserViewModel transUserViewModel(CommunityUserItemModel responseModel) {
        CommunityUserViewModel valueModel = new CommunityUserViewModel();
        valueModel.userType = transUserType(responseModel.getUserCertificateList());
        valueModel.userId = responseModel.getUserId();
        // The company name is preferred and the nickname is used when it is null or empty; for
        // example, company "" and nickname "abc" give "abc".
        valueModel.userName = (!TextUtils.isEmpty(responseModel.getUserCompanyName()) ? responseModel.getUserCompanyName() : responseModel.getUserNickName());
        valueModel.avatarUrl = ServerUrlUtil.getUserAvatarUrl(responseModel.getUserId());
        // The title comes from buildUserTitle, so a user with no subjects gets an empty string.
        valueModel.title = buildUserTitle(responseModel.getUserSubjectList());
        valueModel.answerCount = responseModel.getPostQuantity();
        valueModel.followerCount = responseModel.getFollowerQuantity();
        return valueModel;
    }

    /**
     * Central article converter used by the thread list, top list, dynamic list and detail paths,
     * and by itself for the relevant thread, so a rule changed here changes all of them.
     */
    private CommunityArticleRecyclerViewModel buildArticleViewModel(CommunityArticleListResponseModel.CommunityArticleListContent content) {
        CommunityArticleRecyclerViewModel communityArticleRecyclerViewModel = new CommunityArticleRecyclerViewModel();
        communityArticleRecyclerViewModel.userID = content.getUserId();
        communityArticleRecyclerViewModel.userName = content.getUserNickName();
        communityArticleRecyclerViewModel.userAvatarUrl = ServerUrlUtil.getUserAvatarUrl(content.getUserId());
        communityArticleRecyclerViewModel.userType = transUserType(content.getUserCertificateList());
        communityArticleRecyclerViewModel.articleId = content.getThreadId();
        // The app type is read once and used below to choose the create-time formatter.
        String appType = AppTypeModel.getAppType();

        communityArticleRecyclerViewModel.publishTime = DateUtil.getArticlePublishTime(content.getPublishTime());
        communityArticleRecyclerViewModel.title = content.getThreadTitle();
        communityArticleRecyclerViewModel.content = content.getThreadContent();
        communityArticleRecyclerViewModel.commentCount = content.getCommentQuantity();
        communityArticleRecyclerViewModel.likeCount = content.getLikeQuantity();
        communityArticleRecyclerViewModel.shareCount = content.getForwardQuantity();
        communityArticleRecyclerViewModel.source = content.getSourceFrom();
        communityArticleRecyclerViewModel.relevantArticleId = content.getRelevantThreadId();
        communityArticleRecyclerViewModel.threadType = content.getThreadType();
        communityArticleRecyclerViewModel.pictureUrl = content.getThreadCoverImg();

        communityArticleRecyclerViewModel.videoTitle = content.getVideoTitle();
        // videoUrl is copied only when non-empty, so an empty or null value leaves the model's own
        // default in place.
        if (!TextUtils.isEmpty(content.getVideoUrl())) {
            communityArticleRecyclerViewModel.videoUrl = content.getVideoUrl();
        }

        communityArticleRecyclerViewModel.videoImage = content.getVideoImage();

        communityArticleRecyclerViewModel.columnId = content.getColumnId();
        communityArticleRecyclerViewModel.columnCover = content.getColumnCover();
        communityArticleRecyclerViewModel.columnName = content.getColumnName();
        communityArticleRecyclerViewModel.columnThreadCount = content.getColumnThreadCount();
        //EDU来源且threadMode为22时用总浏览量作排序值
        if (content.getSourceFrom().equals("EDU")
                && content.getThreadMode() == ICommunity.POST_MODE_REPRINT) {
            communityArticleRecyclerViewModel.setRanking(content.getTotalPageView());
        } else {
            // Every article not matched by the condition above keeps the server's ranking value.
            communityArticleRecyclerViewModel.setRanking(content.getRanking());
        }
        communityArticleRecyclerViewModel.province = content.getProvince();
        communityArticleRecyclerViewModel.city = content.getCity();
        communityArticleRecyclerViewModel.region = content.getRegion();
        communityArticleRecyclerViewModel.auditStatus = content.getAuditStatus();
        communityArticleRecyclerViewModel.auditMessage = content.getAuditMessage();
        // When the app type is TYPE_NGONLINE, createTime uses the publish-time formatter; other
        // app types use the create-time formatter, while publishTime above always uses the
        // publish-time one.
        communityArticleRecyclerViewModel.createTime = appType.equals(AppTypeModel.TYPE_NGONLINE) ? DateUtil.getArticlePublishTime(content.getCreateTime()) : DateUtil.getArticleCreateTime(content.getCreateTime());
        communityArticleRecyclerViewModel.province = content.getProvince();
        communityArticleRecyclerViewModel.city = content.getCity();
        communityArticleRecyclerViewModel.region = content.getRegion();
        // An article is invisible when its public status equals POST_PUBLIC_STATUS_HIDDEN or its
        // status equals STATUS_THREAD_DELETE; either alone is enough, and TextUtils.equals accepts
        // a null public status.
        communityArticleRecyclerViewModel.isVisible = (TextUtils.equals(content.getPublicStatus(), ICommunity.POST_PUBLIC_STATUS_HIDDEN) || content.getStatus() == ICommunity.STATUS_THREAD_DELETE) ? false : true;

        // The relevant thread is converted by recursion, so a chain of forwarded threads becomes
        // nested models until a thread has no relevant thread.
        if (content.getRelevantThread() != null) {
            communityArticleRecyclerViewModel.relevantArticle = buildArticleViewModel(content.getRelevantThread());
        } else {
            communityArticleRecyclerViewModel.relevantArticle = null;
        }

        if (Utility.listHasElement(content.getThreadImgList())) {
            // Images are copied for every thread type except POST_TYPE_LONG, and they are appended
            // to the model's existing list rather than replacing it.
            if (content.getThreadType() != ICommunity.POST_TYPE_LONG) {
                communityArticleRecyclerViewModel.threadImgList.addAll(content.getThreadImgList());
            }
        }

        if (content.getSubjectInfo() != null) {
            communityArticleRecyclerViewModel.topicInfo = new SNSTopicItemViewModel(content.getSubjectInfo());
        }

        // Only FORWARD and REPRINT are kept as they are; any other mode, including one equal to
        // neither constant, becomes ORIGINAL.
        switch (content.getThreadMode()) {
            case ICommunity.POST_MODE_FORWARD:
                communityArticleRecyclerViewModel.postMode = ICommunity.POST_MODE_FORWARD;
                break;
            case ICommunity.POST_MODE_REPRINT:
                communityArticleRecyclerViewModel.postMode = ICommunity.POST_MODE_REPRINT;
                break;
            default:
                communityArticleRecyclerViewModel.postMode = ICommunity.POST_MODE_ORIGINAL;
                break;
        }
        //列表的删除按钮
        UserInfoModel userInfoModel = NormetixApp.getAppComponent().getUserInfo();
        // Guests can never delete; other users can delete only their own articles, matched by user
        // id.
        if (userInfoModel.isGuest()) {
            communityArticleRecyclerViewModel.deletable = false;
        } else {
            if (userInfoModel.getUserId() == content.getUserId()) {
                communityArticleRecyclerViewModel.deletable = true;
            } else {
                communityArticleRecyclerViewModel.deletable = false;
            }
        }
        return communityArticleRecyclerViewModel;
    }

    /**
     * Builds the full profile shared by userInfoQuery and the recommended list; hasSpecialColumn
     * is true only when the flag equals 1. The three company menu lists come from
     * buildCompanyMenuItemViewModel and are null, not empty, when the response has no entries for
     * them.
     */
    private CommunityUserDetailViewModel transUserDetailViewModel(CommunityUserItemModel respModel) {
        CommunityUserDetailViewModel viewModel = new CommunityUserDetailViewModel();
        viewModel.userId = respModel.getUserId();
        viewModel.userName = respModel.getUserNickName();
        viewModel.avatarUrl = ServerUrlUtil.getUserAvatarUrl(respModel.getUserId());
        viewModel.answerCount = respModel.getPostQuantity();
        viewModel.postArticleCount = respModel.getThreadQuantity();
        viewModel.hasSpecialColumn = respModel.getHasSpecialColumn() == 1;
        viewModel.beFollowedUserCount = respModel.getFollowerQuantity();
        viewModel.beSubscribedUserCount = respModel.getSubscriberQuantity();
        viewModel.userType = transUserType(respModel.getUserCertificateList());
        viewModel.title = buildUserTitle(respModel.getUserSubjectList());
        viewModel.profile = respModel.getIntroduction();

        //企业名
        viewModel.userCompanyName = respModel.getUserCompanyName();
        //企业简介
        viewModel.companyIntroduce = respModel.getCompanyIntroduction();
        //企业封面
        viewModel.companyCoverURL = respModel.getCompanyCover();
        //模板类型
        viewModel.companyTemplateMode = respModel.getCompanyTemplateMode();
        //菜单类型
        viewModel.companyMenuMode = respModel.getCompanyMenuMode();
        //常用菜单
        viewModel.companyCommonMenuList = buildCompanyMenuItemViewModel(respModel.getCompanyCommonMenu());
        //图片菜单
        viewModel.companyPictureMenuList = buildCompanyMenuItemViewModel(respModel.getCompanyPictureMenu());
        //(自定义)应用菜单
        viewModel.companyApplicationList = buildCompanyMenuItemViewModel(respModel.getCompanyApplicationList());
        //论坛列表
        viewModel.companyForumList = respModel.getCompanyForumList();
        return viewModel;
    }

    /**
     * Picks one user type by checking codes in a fixed order: 11 gives 2, then 21 gives 1, 12
     * gives 3, 31 gives 4 and 32 gives 5. The first match wins, and a null list, an empty list or
     * no match gives 0. Example: [12, 21] returns 1, because 21 is checked before 12.
     */
    private int transUserType(List<Integer> userCertificateList) {
        if (!Utility.listHasElement(userCertificateList)) {
            return 0;
        }
        if (userCertificateList.contains(11)) {
            return 2;
        }
        if (userCertificateList.contains(21)) {
            return 1;
        }
        if (userCertificateList.contains(12)) {
            return 3;
        }
        if (userCertificateList.contains(31)) {
            return 4;
        }
        if (userCertificateList.contains(32)) {
            return 5;
        }
        return 0;
    }

    /**
     * Public, unlike the other helpers. A null or empty list gives an empty string.
     */
    public String buildUserTitle(List<CommunitySubjectResponseModel.CommunitySubjectModel> userSubjectList) {
        if (!Utility.listHasElement(userSubjectList)) {
            return "";
        }
        StringBuilder titleBuilder = new StringBuilder();
        for (int i = 0; i < userSubjectList.size(); i++) {
            // A space goes before every name but the first, so there is no leading or trailing
            // space; subjects A and B give "A专家 B专家".
            if (i > 0) {
                titleBuilder.append(" ");
            }
            titleBuilder.append(userSubjectList.get(i).getSubjectName());
            titleBuilder.append("专家");
        }

        return titleBuilder.toString();
    }

    /**
     * Returns null, not an empty list, for a null or empty input; otherwise it returns one item
     * per entry in order, copying name, image, link type and link text.
     */
    private List<CompanyMenuItemViewModel> buildCompanyMenuItemViewModel(List<CommunityUserMenuModel> communityUserMenuModelList) {
        if (!Utility.listHasElement(communityUserMenuModelList)) {
            return null;
        }
        List<CompanyMenuItemViewModel> itemViewModelList = new ArrayList<>();
        for (CommunityUserMenuModel communityUserMenuModel : communityUserMenuModelList) {
            CompanyMenuItemViewModel menuItemViewModel = new CompanyMenuItemViewModel();
            menuItemViewModel.name = communityUserMenuModel.getName();
            menuItemViewModel.imageURL = communityUserMenuModel.getImage();
            menuItemViewModel.linkType = communityUserMenuModel.getLinkType();
            menuItemViewModel.linkText = communityUserMenuModel.getLinkText();

            itemViewModelList.add(menuItemViewModel);
        }
        return itemViewModelList;
    }
}
