/*
 * Retrofit calls for training classes. They list a user's classes by status, fetch the evaluation
 * plan items of a class, check whether an evaluation was already made, and submit class or plan
 * evaluations. The two submit methods send several parallel String fields (ids, types, items and
 * scores) as form data. The interface passes these strings through unchanged, so the caller
 * decides how they are joined and kept in step with each other.
 */
package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.business.trainclass.model.respmodel.MyTrainClassListRespModel;
import com.normetix.business.trainclass.model.respmodel.NGTrainingItemPlanRespModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TrainClassService {

    /*
    获得我的培训班列表信息
     */
    @GET("{api_content}")
    Observable<MyTrainClassListRespModel> getMyNGTrainingClass(
            @Path(value = "api_content", encoded = true) String url,
            @Query("userId") int userId,
            @Query("classStatus") int classStatus
    );

    /*
    班级学习满意度评价
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> commitClassEvaluateItems(
            @Path(value = "api_content", encoded = true) String url,
            @Field("userId") int userId,
            @Field("classId") int classId,
            @Field("deviceId") String deviceId,
            @Field("infoIds") String infoIds,
            @Field("infoTypes") String infoTypes,
            @Field("evaluateItems") String evaluateItems,
            @Field("scores") String scores
    );

    /*
    培训项目学习方案评价
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> commitClassPlanEvaluateItems(
            @Path(value = "api_content", encoded = true) String url,
            @Field("userId") int userId,
            @Field("classId") int classId,
            @Field("planId") int planId,
            @Field("deviceId") String deviceId,
            @Field("itemIds") String itemIds,
            @Field("infoIds") String infoIds,
            @Field("infoTypes") String infoTypes,
            @Field("evaluateItems") String evaluateItems,
            @Field("scores") String scores
    );

    /**
     * The path is inserted unescaped because encoded = true, so the caller must pass an already
     * valid relative path. classId and userId are always added to the query string, since as ints
     * they cannot be null.
     */
    @GET("{api_content}")
    Observable<NGTrainingItemPlanRespModel> getNGClassEvaluatePlanItems(
            @Path(value = "api_content", encoded = true) String url,
            @Query("classId") int classId,
            @Query("userId") int userId
    );

    /**
     * 是否做过满意度或者方案评价
     */
    @GET("{api_content}")
    Observable<BaseRespModel> judgeEvaluate(
            @Path(value = "api_content", encoded = true) String url,
            @Query("classId") int classId,
            @Query("evaluateType") String evaluateType,
            @Query("deviceId") String deviceId
    );
}
