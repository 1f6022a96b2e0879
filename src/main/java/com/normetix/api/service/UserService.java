/*
 * Retrofit calls for user data. They query user info, extended info, agreement status, interests
 * and expert info, save users and learning records, load menu lists, and verify or bind
 * declarations. Most POSTs send a HashMap as the request body through the configured converter,
 * with String, Object or Integer values depending on the call. declarePassportIdBind is the only
 * form-encoded POST, and it sends a single field. All three GET calls take only a userId query.
 */
package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.business.course.model.UserInterestRespModel;
import com.normetix.business.user.model.response.DiscoveryMenuRespModel;
import com.normetix.business.user.model.response.ExpertInfoRespModel;
import com.normetix.business.user.model.response.UserExtendInfoResponseModel;
import com.normetix.business.user.model.response.UserInfoQueryVer2ResponseModel;
import com.normetix.business.user.model.response.UserRegQueryRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method puts its caller-given path into {api_content} with encoded = true, so slashes and
 * any query part already in that string pass through unescaped.
 */
public interface UserService {

    /**
     * The body map is typed HashMap<String, String> here, unlike the Object maps below, so only
     * string values can be sent. A null body argument makes Retrofit throw instead of sending an
     * empty body.
     */
    @POST("{api_content}")
    Observable<UserInfoQueryVer2ResponseModel> userInfoQueryForApi(
            @Path(value = "api_content", encoded = true) String url,
            @Body HashMap<String, String> value
    );

    /**
     * 获取用户扩展收藏信息
     */
    @POST("{api_content}")
    Observable<UserExtendInfoResponseModel> userExtendInfoQuery(
            @Path(value = "api_content", encoded = true) String url,
            @Body HashMap<String, Object> option
    );

    /**
     * 创建用户信息
     */
    @POST("{api_content}")
    Observable<BaseRespModel> userSave(
            @Path(value = "api_content", encoded = true) String url,
            @Body HashMap<String, Object> option
    );

    /**
     * 进行互动学课总记录
     */
    @POST("{api_content}")
    Observable<BaseRespModel> eduUserSave(
            @Path(value = "api_content", encoded = true) String url,
            @Body HashMap<String, Integer> params
    );

    /**
     * 根据隐私协议编号查询用户同意与否
     */

    @POST("{api_content}")
    Observable<UserRegQueryRespModel> getUserRegInfo(
            @Path(value = "api_content", encoded = true) String url,
            @Body HashMap<String, Object> options
    );


    /**
     * 查询发布菜单列表
     */
    @POST("{api_content}")
    Observable<DiscoveryMenuRespModel> loadDiscoveryMenuList(
            @Path(value = "api_content", encoded = true) String url,
            @Body HashMap<String, Object> options
    );

    /**
     * userId is an int, so it is always appended, 0 included; this call has no way to leave it
     * out.
     */
    @GET("{api_content}")
    Observable<ExpertInfoRespModel> getExpertInfo(
            @Path(value = "api_content", encoded = true) String url,
            @Query("userId") int userId
    );

    /**
     * 获取用户感兴趣的内容
     */
    @GET("{api_content}")
    Observable<UserInterestRespModel> getUserInterest(
            @Path(value = "api_content", encoded = true) String url,
            @Query("userId") int userId
    );

    /**
     * 是否有个人信息申报记录
     */
    @GET("{api_content}")
    Observable<BaseRespModel> userDeclareInfoVerify(
            @Path(value = "api_content", encoded = true) String url,
            @Query("userId") int userId
    );

    /**
     * 申报Id绑定
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> declarePassportIdBind(
            @Path(value = "api_content", encoded = true) String url,
            @Field("userMobile") String userMobile
    );
}
