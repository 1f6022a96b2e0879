/*
 * Implements the interactor over the Retrofit CloudService. Each method builds a request,
 * addresses it through ServerUrlUtil.getUri with a method name and version, and returns the
 * service's Observable with subscription on the IO scheduler. Upload parameters are validated and
 * copied into a view model. Service messages pass through unchanged, and the credit event push
 * sends the request model as it is.
 */
package com.normetix.business.cloudservice.interactor;

import android.text.TextUtils;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.CloudService;
import com.normetix.business.cloudservice.model.UploadParamsRequestModel;
import com.normetix.business.cloudservice.model.UploadParamsViewModel;
import com.normetix.business.cloudservice.model.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.model.respModel.ErrorMessageResponseModel;
import com.normetix.business.cloudservice.model.respModel.UserCreditAccountLogRespModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CloudServiceInteracorImpl implements CloudServiceInteracor {
    /**
     * Supplied by the module, which hands the component's single CloudService to this constructor.
     */
    private CloudService cloudService;

    public CloudServiceInteracorImpl(CloudService cloudService) {
        this.cloudService = cloudService;
    }

    @Override
    public Observable<UploadParamsViewModel> getUploadParam(UploadParamsRequestModel requestModel) {
        // Parameters go in a map keyed by field name; any null field is stored as a null value
        // rather than left out.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", requestModel.appCode);
        hashMap.put("userId", requestModel.userId);
        hashMap.put("mediaName", requestModel.mediaName);
        hashMap.put("mediaType", requestModel.mediaType);
        hashMap.put("mediaTag", requestModel.mediaTag);
        hashMap.put("contentType", requestModel.contentType);
        hashMap.put("publicStatus", requestModel.publicStatus);
        hashMap.put("expire", requestModel.expire);
        hashMap.put("ipAddress", requestModel.ipAddress);
        // All three calls address version 1.1 of their method.
        return cloudService.getUploadParams(ServerUrlUtil.getUri("gallery.upload.token.get", "1.1"), hashMap)
                .map(uploadParamsResponseModel -> {
                    // A response becomes a view model only when access key id, secret and host are
                    // all non-empty. The remaining fields, such as the security token and callback
                    // data, are copied as they come, even if empty.
                    if (uploadParamsResponseModel != null
                            && !TextUtils.isEmpty(uploadParamsResponseModel.getAccessKeyId())
                            && !TextUtils.isEmpty(uploadParamsResponseModel.getAccessKeySecret())
                            && !TextUtils.isEmpty(uploadParamsResponseModel.getHost())) {
                        UploadParamsViewModel uploadParamsViewModel = new UploadParamsViewModel();
                        uploadParamsViewModel.accessKey = uploadParamsResponseModel.getAccessKeyId();
                        uploadParamsViewModel.accessSecret = uploadParamsResponseModel.getAccessKeySecret();
                        uploadParamsViewModel.securityToken = uploadParamsResponseModel.getSecurityToken();
                        uploadParamsViewModel.callbackUrl = uploadParamsResponseModel.getCallbackUrl();
                        uploadParamsViewModel.callbackBody = uploadParamsResponseModel.getCallbackBody();
                        uploadParamsViewModel.host = uploadParamsResponseModel.getHost();
                        uploadParamsViewModel.path = uploadParamsResponseModel.getDir();
                        uploadParamsViewModel.fileName = uploadParamsResponseModel.getFileName();
                        uploadParamsViewModel.bucket = uploadParamsResponseModel.getBucketName();
                        uploadParamsViewModel.expiration = uploadParamsResponseModel.getExpiration();
                        uploadParamsViewModel.bucketUrl = uploadParamsResponseModel.getBucketUrl();
                        return uploadParamsViewModel;
                    }
                    // In RxJava 2 a null returned from map is turned into a NullPointerException,
                    // so an incomplete response reaches subscribers through onError rather than as
                    // a value.
                    return null;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UserCreditAccountLogRespModel> pushUserCreditEvent(UserCreditEventPushRequestModel requestModel) {
        // Unlike the other two calls, this one has no observeOn, so subscribers receive results on
        // the IO thread.
        return cloudService.pushUserCreditEvent(ServerUrlUtil.getUri("user.credit.event.push", "1.1"), requestModel)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ErrorMessageResponseModel> getServiceMessages(String appCode) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", appCode);
        return cloudService.getServiceMessages(ServerUrlUtil.getUri("service.message.list", "1.1"), hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
