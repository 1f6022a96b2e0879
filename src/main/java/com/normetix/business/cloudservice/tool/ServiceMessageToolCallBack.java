package com.normetix.business.cloudservice.tool;

/**
 * Adds nothing to ICloudServiceModule. It only types ServiceMessagePresenter's callback.
 */
public interface ServiceMessageToolCallBack extends ICloudServiceModule{

}
