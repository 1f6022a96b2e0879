/*
 * Declares the calls that presenters make against the cloud service: fetching upload parameters,
 * pushing a user credit event, and listing service messages for an app code, each returned as an
 * RxJava Observable.
 */
package com.normetix.business.cloudservice.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.business.cloudservice.model.UploadParamsRequestModel;
import com.normetix.business.cloudservice.model.UploadParamsViewModel;
import com.normetix.business.cloudservice.model.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.model.respModel.ErrorMessageResponseModel;
import com.normetix.business.cloudservice.model.respModel.UserCreditAccountLogRespModel;

import io.reactivex.Observable;

public interface CloudServiceInteracor extends BaseInteractor {
    Observable<UploadParamsViewModel> getUploadParam(UploadParamsRequestModel requestModel);

    Observable<UserCreditAccountLogRespModel> pushUserCreditEvent(UserCreditEventPushRequestModel requestModel);

    Observable<ErrorMessageResponseModel> getServiceMessages(String appCode);
}
