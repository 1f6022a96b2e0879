/*
 * Maps numeric message codes to the server's texts and answers lookups with a fixed fallback text
 * when no usable text is known. The instance built on first getDefault starts a load for the app
 * code in its constructor, and ServiceMessagePresenter later calls receiveServiceMessages with the
 * answered list, which fills the map. Until then, and for any code the server did not send,
 * getServiceMsg returns the fallback.
 */
package com.normetix.business.cloudservice.tool;

import android.text.TextUtils;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.cloudservice.injection.CloudServiceModule;
import com.normetix.business.cloudservice.injection.DaggerCloudServiceComponent;
import com.normetix.business.cloudservice.model.respModel.ErrorMessageResponseModel;
import com.normetix.business.cloudservice.presenter.ServiceMessagePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ServiceMessageTool implements ServiceMessageToolCallBack{

    private static ServiceMessageTool tool;

    @Inject
    ServiceMessagePresenter presenter;

    private Map<Integer, String> errorMessageMap;

    private ServiceMessageTool(){
        DaggerCloudServiceComponent
                .builder()
                .appComponent(NormetixApp.getAppComponent())
                .cloudServiceModule(new CloudServiceModule(this))
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build()
                .inject(this);
        // The map starts empty, so every code gets the fallback text until the server's texts arrive.
        errorMessageMap = new HashMap<>();
        // The load starts only after the map exists, because receiveServiceMessages writes into
        // it.
        presenter.loadServiceMessages(ServerUrlUtil.APP_CODE);
    }

    @Override
    public void receiveServiceMessages(List<ErrorMessageResponseModel.ErrorMessageModel> messages) {
        for (ErrorMessageResponseModel.ErrorMessageModel message : messages) {
            // Entries are keyed by messageCode only, so when two entries share a code, such as one
            // text per language, the one later in the list replaces the earlier.
            errorMessageMap.put(message.getMessageCode(), message.getMessageContent());
        }
    }

    public static ServiceMessageTool getDefault(){
        if (tool == null){
            synchronized (ServiceMessageTool.class){
                if (tool == null){
                    tool = new ServiceMessageTool();
                }
            }
        }
        return tool;
    }

    public String getServiceMsg(int messageCode){
        if (errorMessageMap == null){
            return "服务器出错，正在紧急修复中";
        }else {
            String serviceMsg = errorMessageMap.get(messageCode);
            // A code mapped to an empty string also yields the fallback, not the empty text.
            if (TextUtils.isEmpty(serviceMsg)){
                return "服务器出错，正在紧急修复中";
            }else {
                return serviceMsg;
            }
        }
    }



}
