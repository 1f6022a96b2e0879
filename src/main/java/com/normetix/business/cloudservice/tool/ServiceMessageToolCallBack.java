package com.normetix.business.cloudservice.tool;

import com.normetix.business.cloudservice.model.respModel.ErrorMessageResponseModel;

import java.util.List;

/**
 * ServiceMessagePresenter's callback: the message texts the server answered.
 */
public interface ServiceMessageToolCallBack extends ICloudServiceModule{
    void receiveServiceMessages(List<ErrorMessageResponseModel.ErrorMessageModel> messages);

}
