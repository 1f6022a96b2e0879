package com.normetix.business.cloudservice.presenter;

import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.model.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.tool.IUserCreditTool;

import timber.log.Timber;

/**
 * Sends the credit events the tool builds; the server keeps the account log, so nothing comes back to the tool.
 */
public class UserCreditPresenter {

    private CloudServiceInteracor interacor;
    private IUserCreditTool tool;

    public UserCreditPresenter(CloudServiceInteracor interacor, IUserCreditTool tool) {
        this.interacor = interacor;
        this.tool = tool;
    }

    public void pushUserCreditEvent(UserCreditEventPushRequestModel requestModel) {
        interacor.pushUserCreditEvent(requestModel).subscribe(respModel -> {
        }, Timber::e);
    }
}
