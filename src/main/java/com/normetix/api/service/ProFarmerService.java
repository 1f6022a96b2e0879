/*
 * Declares the Retrofit HTTP calls behind a user's declaration workflow. It checks whether a user
 * may declare, loads a declaration and its detail, and fills the form's option lists: simple value
 * lists, industry, service and job type and info lists, a paged contact list, and the region
 * lists. It then confirms entered data or withdraws it. The region lists chain by id: the province
 * list comes first, a chosen provinceId selects cities, and a chosen cityId selects counties.
 * Every method takes the endpoint path as its first argument, which replaces {api_content} without
 * escaping because encoded = true. Each call returns an RxJava Observable of its response model.
 */
package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.business.profarmer.model.UserApplyDetailModel;
import com.normetix.business.profarmer.model.UserApplyInfoModel;
import com.normetix.business.profarmer.model.respModel.DeclareInfoRespModel;
import com.normetix.business.profarmer.model.respModel.IndustryInfoRespModel;
import com.normetix.business.profarmer.model.respModel.IndustryTypeRespModel;
import com.normetix.business.profarmer.model.respModel.JobInfoRespModel;
import com.normetix.business.profarmer.model.respModel.JobTypeRespModel;
import com.normetix.business.profarmer.model.respModel.NGCityRespModel;
import com.normetix.business.profarmer.model.respModel.NGCountyRespModel;
import com.normetix.business.profarmer.model.respModel.NGProvinceRespModel;
import com.normetix.business.profarmer.model.respModel.PhoneListResponseModel;
import com.normetix.business.profarmer.model.respModel.SimpleValueRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ProFarmerService {

    /**
     * 查询用户申报信息
     *
     * @param userId 用户ID
     * @param type   申报类型
     */
    @GET("{api_content}")
    Observable<UserApplyInfoModel> loadUserApplyInfo(
            @Path(value = "api_content", encoded = true) String url,
            @Query("userId") int userId, @Query("declareType") int type);

    /**
     * 查询个人信息申报详细信息
     *
     * @param declareId 申报ID
     */
    @GET("{api_content}")
    Observable<UserApplyDetailModel> loadApplyDetail(
            @Path(value = "api_content", encoded = true) String url,
            @Query("declareId") int declareId);

    /**
     * 国籍下拉
     */
    @GET("{api_content}")
    Observable<SimpleValueRespModel> getNationalityList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 民族下拉
     */
    @GET("{api_content}")
    Observable<SimpleValueRespModel> getPersonCategoryList(
            @Path(value = "api_content", encoded = true) String url,
            @Query("declareType") int type);

    /**
     * 政治面貌下拉
     */
    @GET("{api_content}")
    Observable<SimpleValueRespModel> getPoliticalStatusList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 受教育下拉
     */
    @GET("{api_content}")
    Observable<SimpleValueRespModel> getEducationLevel(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 分页查询联系方式信息
     */
    @GET("{api_content}")
    Observable<PhoneListResponseModel> getPhoneList(
            @Path(value = "api_content", encoded = true) String url,
            @QueryMap HashMap<String, Object> param
    );

    /**
     * 查询行业类型
     */
    @GET("{api_content}")
    Observable<IndustryTypeRespModel> getIndustryType(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 查询主体类型
     */
    @GET("{api_content}")
    Observable<SimpleValueRespModel> getCompanyTypeList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 查询行业信息列表
     */
    @GET("{api_content}")
    Observable<IndustryInfoRespModel> getIndustryInfo(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 申报信息确认操作
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> comfirmApplyInfo(
            @Path(value = "api_content", encoded = true) String url,
            @FieldMap HashMap<String, Object> value
    );

    /**
     * 省份下拉
     */
    @GET("{api_content}")
    Observable<NGProvinceRespModel> getNGProvinceList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 城市下拉
     */
    @GET("{api_content}")
    Observable<NGCityRespModel> getNGCityList(
            @Path(value = "api_content", encoded = true) String url,
            @Query("provinceId") int provinceId
    );

    /**
     * 县下拉
     */
    @GET("{api_content}")
    Observable<NGCountyRespModel> getNGCountyList(
            @Path(value = "api_content", encoded = true) String url,
            @Query("cityId") int cityId
    );

    /**
     * 个人证件信息确认操作
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> comfirmApplyDetailInfo(
            @Path(value = "api_content", encoded = true) String url,
            @FieldMap HashMap<String, Object> value
    );

    /**
     * 查询服务对象
     */
    @GET("{api_content}")
    Observable<SimpleValueRespModel> getServiceTargetList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 查询服务类型
     */
    @GET("{api_content}")
    Observable<JobTypeRespModel> getServiceTypeList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 查询服务信息列表
     */
    @GET("{api_content}")
    Observable<JobInfoRespModel> getServiceInfoList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 查询职称类型
     */
    @GET("{api_content}")
    Observable<JobTypeRespModel> getJobTypeList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 查询职称信息列表
     */
    @GET("{api_content}")
    Observable<JobInfoRespModel> getJobInfoList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 农场主级别下拉
     */
    @GET("{api_content}")
    Observable<SimpleValueRespModel> getFarmLevelList(
            @Path(value = "api_content", encoded = true) String url
    );

    /**
     * 校验用户是否可以申报
     *
     * @param userId 用户ID
     */
    @GET("{api_content}")
    Observable<DeclareInfoRespModel> checkDeclareInfo(
            @Path(value = "api_content", encoded = true) String url,
            @Query("userId") int userId);

    /**
     * 撤销申报信息
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<BaseRespModel> retreatDeclareInfo(
            @Path(value = "api_content", encoded = true) String url,
            @Field("userId") int userId
    );

}
