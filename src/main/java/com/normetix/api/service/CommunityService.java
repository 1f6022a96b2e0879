/*
 * Retrofit interface for community calls: each method POSTs to a path supplied by the caller and
 * decodes the reply with Gson into the declared model. Every annotation is the bare {api_content}
 * template, so the server operation is picked only by the path string and the method name binds to
 * none. Bodies are HashMaps written as JSON objects, so keys and value types are not checked at
 * compile time. Several methods share a response model, so changing one model changes how all of
 * them decode.
 */
package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.business.community.model.respModel.CommentListIncludeTotalCountRespModel;
import com.normetix.business.community.model.respModel.CommnityNgTopicInfoResponseModel;
import com.normetix.business.community.model.respModel.CommunityArticleDetailResponseModel;
import com.normetix.business.community.model.respModel.CommunityArticleListResponseModel;
import com.normetix.business.community.model.respModel.CommunityLikeStatusResponseModel;
import com.normetix.business.community.model.respModel.CommunityUserListResponseModel;
import com.normetix.business.community.model.respModel.CommunityUserQueryResponseModel;
import com.normetix.business.community.model.respModel.DynamicListResponseModel;
import com.normetix.business.community.model.respModel.FarmExampleTopTopicRespModel;
import com.normetix.business.community.model.respModel.RecommendCompanyListResponseModel;
import com.normetix.business.community.model.respModel.SNSTopicInfoResponseModel;
import com.normetix.business.community.model.respModel.SNSTopicListResponseModel;
import com.normetix.business.community.model.respModel.SpecialColumnRespModel;
import com.normetix.business.community.model.respModel.ThreadAddResponseModel;
import com.normetix.business.community.model.respModel.UserFavoriteSubjectStatusRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CommunityService {
    /**
     * Returns its own status model, separate from the CommunityLikeStatusResponseModel used by the
     * four status checks further down.
     */
    @POST("{api_content}")
    Observable<UserFavoriteSubjectStatusRespModel> checkUserFavoriteSubjectStatus(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);
    /**
     * Single-subject info uses SNSTopicInfoResponseModel; the two list calls below share
     * SNSTopicListResponseModel.
     */
    @POST("{api_content}")
    Observable<SNSTopicInfoResponseModel> querySNSSubjectInfo(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);
    @POST("{api_content}")
    Observable<SNSTopicListResponseModel> loadSNSSubjectList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);
    /**
     * Same parameters and response type as loadSNSSubjectList; only the path a caller passes
     * decides which server operation runs.
     */
    @POST("{api_content}")
    Observable<SNSTopicListResponseModel> SubjectList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    /**
     * Like the other write calls here, it decodes into BaseRespModel alone; Gson ignores JSON
     * fields the model lacks, so any extra data the server returns is dropped.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> favoriteSNSSubject(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<BaseRespModel> userSubscribe(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<RecommendCompanyListResponseModel> recommendCompanyInfoList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);
    /**
     * Takes the same kind of map body as recommendCompanyInfoList but decodes into
     * CommnityNgTopicInfoResponseModel instead.
     */
    @POST("{api_content}")
    Observable<CommnityNgTopicInfoResponseModel> loadNgTopArticleInfoList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);

    @POST("{api_content}")
    Observable<CommunityArticleDetailResponseModel> threadDetail(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);
    @POST("{api_content}")
    Observable<CommunityArticleListResponseModel> ThreadList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);
    @POST("{api_content}")
    Observable<DynamicListResponseModel> dynamicList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);
    /**
     * Returns only BaseRespModel, whereas ThreadAdd below decodes into ThreadAddResponseModel, so
     * only ThreadAdd exposes what that model adds.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> postAdd(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);

    @POST("{api_content}")
    Observable<BaseRespModel> postLike(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);

    @POST("{api_content}")
    Observable<BaseRespModel> removePost(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);

    @POST("{api_content}")
    Observable<ThreadAddResponseModel> ThreadAdd(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);

    /**
     * threadShareAdd, threadViewAdd and threadClickLike share one signature and one response type;
     * the path alone separates them.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> threadShareAdd(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);

    @POST("{api_content}")
    Observable<BaseRespModel> threadViewAdd(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);
    @POST("{api_content}")
    Observable<BaseRespModel> threadClickLike(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);
    /**
     * Shares CommunityUserListResponseModel with userSubscriberList, so both decode the same
     * fields.
     */
    @POST("{api_content}")
    Observable<CommunityUserListResponseModel> userList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);
    @POST("{api_content}")
    Observable<CommunityUserQueryResponseModel> userQuery(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);

    @POST("{api_content}")
    Observable<CommentListIncludeTotalCountRespModel> threadCommentIncludeTotalCount(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<CommunityUserListResponseModel> userSubscriberList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);

    /**
     * First of four methods, with threadLikeStatus, loadUserThreadFavoriteStatus and
     * postLikeStatus, that decode into CommunityLikeStatusResponseModel; a field added there
     * appears in all four responses.
     */
    @POST("{api_content}")
    Observable<CommunityLikeStatusResponseModel> userSubscribeStatus(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> membersHashMap);

    @POST("{api_content}")
    Observable<CommunityLikeStatusResponseModel> threadLikeStatus(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<BaseRespModel> threadFavorite(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<CommunityLikeStatusResponseModel> loadUserThreadFavoriteStatus(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);
    @POST("{api_content}")
    Observable<CommunityLikeStatusResponseModel> postLikeStatus(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    /**
     * Like every call here, the returned Observable is cold: nothing is sent until subscription,
     * and each new subscription sends the request again.
     */
    @POST("{api_content}")
    Observable<FarmExampleTopTopicRespModel> loadTopTopicList(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    /**
     * Decodes into SpecialColumnRespModel, used by no other method here; a Gson parse failure
     * reaches the subscriber as onError.
     */
    @POST("{api_content}")
    Observable<SpecialColumnRespModel> specialColumnQuery(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

}
