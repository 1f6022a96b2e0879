/*
 * Requests the message texts for one app code and passes a non-null list to the callback given at
 * construction; a failed request is only logged through Timber.
 */
package com.normetix.business.cloudservice.presenter;

import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.tool.ServiceMessageToolCallBack;

import timber.log.Timber;

/**
 * Loads the server's message texts for the app and hands them to the tool.
 */
public class ServiceMessagePresenter {

    private CloudServiceInteracor interacor;
    private ServiceMessageToolCallBack serviceMessageTool;

    public ServiceMessagePresenter(CloudServiceInteracor interacor, ServiceMessageToolCallBack serviceMessageTool){
        this.interacor = interacor;
        this.serviceMessageTool = serviceMessageTool;
    }

    public void loadServiceMessages(String appCode) {
        // Nothing retries the request, so after an error the callback is not called and
        // ServiceMessageTool keeps answering with its fallback text.
        interacor.getServiceMessages(appCode).subscribe(respModel -> {
            if (respModel.getContent() != null) {
                serviceMessageTool.receiveServiceMessages(respModel.getContent());
            }
        }, Timber::e);
    }



}
