package com.normetix.business.cloudservice.presenter;

import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.model.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.tool.IUserCreditTool;

/**
 * Keeps the interactor and the IUserCreditTool callback passed at construction.
 * pushUserCreditEvent uses neither of them.
 */
public class UserCreditPresenter {

    private CloudServiceInteracor interacor;
    private IUserCreditTool tool;

    public UserCreditPresenter(CloudServiceInteracor interacor, IUserCreditTool tool) {
        this.interacor = interacor;
        this.tool = tool;
    }

    public void pushUserCreditEvent(UserCreditEventPushRequestModel requestModel) {
    }
}
