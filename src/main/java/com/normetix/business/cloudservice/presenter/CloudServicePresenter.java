package com.normetix.business.cloudservice.presenter;

import android.text.TextUtils;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.model.UploadParamsRequestModel;
import com.normetix.business.cloudservice.tool.ICloudServiceTool;
import com.normetix.common.utils.IpHelper;

import java.net.URLConnection;

import timber.log.Timber;

/**
 * Asks the server for the OSS parameters of one file and hands them, or the failure, to the tool.
 */
public class CloudServicePresenter {

    private CloudServiceInteracor interacor;
    private ICloudServiceTool tool;

    public CloudServicePresenter(CloudServiceInteracor interacor, ICloudServiceTool tool) {
        this.interacor = interacor;
        this.tool = tool;
    }

    /**
     * fileType is the media kind ("image", "video"). A temporary file is asked with expire "1", so
     * the server may drop it later.
     */
    public void getUploadParams(String fileName, String fileType, int userId, boolean isTempFile) {
        UploadParamsRequestModel requestModel = new UploadParamsRequestModel();
        requestModel.appCode = ServerUrlUtil.APP_CODE;
        requestModel.userId = String.valueOf(userId);
        requestModel.mediaName = fileName;
        requestModel.mediaType = fileType;
        requestModel.mediaTag = fileType;
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        requestModel.contentType = TextUtils.isEmpty(contentType) ? "application/octet-stream" : contentType;
        requestModel.publicStatus = "PUBLIC";
        requestModel.expire = isTempFile ? "1" : "0";
        requestModel.ipAddress = IpHelper.getIp(NormetixApp.getAppComponent().getApplication());
        interacor.getUploadParam(requestModel).subscribe(
                uploadParamsViewModel -> tool.getUploadParamsSuccess(uploadParamsViewModel),
                throwable -> {
                    Timber.e(throwable);
                    tool.getUploadParamsFailed("获取上传参数失败");
                });
    }
}
