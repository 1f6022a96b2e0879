package com.normetix.business.cloudservice.tool;

import com.normetix.business.cloudservice.model.UploadParamsViewModel;

/**
 * Receives the upload parameters CloudServicePresenter fetched, or the reason it could not.
 */
public interface ICloudServiceTool extends ICloudServiceModule {
    void getUploadParamsSuccess(UploadParamsViewModel model);

    void getUploadParamsFailed(String errorMessage);
}
