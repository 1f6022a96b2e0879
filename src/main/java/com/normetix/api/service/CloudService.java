/*
 * Retrofit interface whose three methods each POST a JSON body to a path passed in at call time
 * and return an RxJava Observable of the decoded response. encoded=true keeps slashes and
 * already-encoded parts of the path, such as the sign from ServerUrlUtil.getUri, from being
 * encoded again.
 */
package com.normetix.api.service;

import com.normetix.business.cloudservice.model.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.model.respModel.ErrorMessageResponseModel;
import com.normetix.business.cloudservice.model.respModel.UploadParamsResponseModel;
import com.normetix.business.cloudservice.model.respModel.UserCreditAccountLogRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CloudService {
    @POST("{api_content}")
    Observable<UploadParamsResponseModel> getUploadParams(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<UserCreditAccountLogRespModel> pushUserCreditEvent(@Path(value = "api_content", encoded = true) String api_content, @Body UserCreditEventPushRequestModel requestModel);

    @POST("{api_content}")
    Observable<ErrorMessageResponseModel> getServiceMessages(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);
}
