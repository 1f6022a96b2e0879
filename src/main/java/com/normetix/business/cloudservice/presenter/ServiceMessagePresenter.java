package com.normetix.business.cloudservice.presenter;

import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.tool.ServiceMessageToolCallBack;

/**
 * Keeps the interactor and callback it is given and defines no operations of its own.
 */
public class ServiceMessagePresenter {

    private CloudServiceInteracor interacor;
    private ServiceMessageToolCallBack serviceMessageTool;

    public ServiceMessagePresenter(CloudServiceInteracor interacor, ServiceMessageToolCallBack serviceMessageTool){
        this.interacor = interacor;
        this.serviceMessageTool = serviceMessageTool;
    }



}
