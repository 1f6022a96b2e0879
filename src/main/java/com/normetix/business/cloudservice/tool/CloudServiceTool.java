/*
 * Uploads a local file in two asynchronous steps: uploadLocalFile asks the presenter for upload
 * parameters, and the answer comes back through getUploadParamsSuccess or getUploadParamsFailed.
 * On success the parameters configure an AliYunOssUtil uploader that sends the stored local path
 * and reports to the stored listener. Path and listener wait in fields between the two steps, so
 * the success step uses whichever values the latest uploadLocalFile call set. The private
 * constructor means instances come only from getDefault.
 */
package com.normetix.business.cloudservice.tool;

import android.widget.Toast;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.cloudservice.injection.CloudServiceModule;
import com.normetix.business.cloudservice.injection.DaggerCloudServiceComponent;
import com.normetix.business.cloudservice.model.UploadParamsViewModel;
import com.normetix.business.cloudservice.presenter.CloudServicePresenter;
import com.normetix.common.RxBus;
import com.normetix.common.utils.AliYun.AliYunOssUtil;

import javax.inject.Inject;

public class CloudServiceTool implements ICloudServiceTool {
    private static CloudServiceTool tool;

    @Inject
    CloudServicePresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    private AliYunOssUtil.UploadFileListener uploadFileListener;
    private String selectedFileLocalPath;

    /**
     * Builds the Dagger component with this tool in CloudServiceModule and the activity current at
     * that moment in BaseModule, then fills presenter and userInfoModel before getDefault hands
     * the instance out.
     */
    private CloudServiceTool() {
        DaggerCloudServiceComponent
                .builder()
                .appComponent(NormetixApp.getAppComponent())
                .cloudServiceModule(new CloudServiceModule(this))
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build()
                .inject(this);
    }

    public static CloudServiceTool getDefault() {
        if (tool == null) {
            synchronized (CloudServiceTool.class) {
                if (tool == null) {
                    tool = new CloudServiceTool();
                }
            }
        }
        return tool;
    }

    @Override
    public void getUploadParamsSuccess(UploadParamsViewModel model) {
        putObjectToAliOSS(model);
    }

    @Override
    public void getUploadParamsFailed(String errorMessage) {
        // The toast uses the activity current at failure time, and the stored uploadFileListener
        // is not told; other code learns of the failure only through the string posted on RxBus.
        Toast.makeText(NormetixApp.getCurrentActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        RxBus.getDefault().post("cloud_service_upload_params_failed");
    }

    public void uploadImage(String localFilePath, AliYunOssUtil.UploadFileListener uploadFileListener) {
        uploadLocalFile("image", localFilePath, false, uploadFileListener);
    }

    public void uploadImage(String localFilePath, boolean isTempFile, AliYunOssUtil.UploadFileListener uploadFileListener) {
        uploadLocalFile("image", localFilePath, isTempFile,uploadFileListener);
    }

    public void uploadLocalFile(String fileType, String selectedFileLocalPath, boolean isTempFile, AliYunOssUtil.UploadFileListener uploadFileListener) {
        this.selectedFileLocalPath = selectedFileLocalPath;
        this.uploadFileListener = uploadFileListener;
        // The last segment after "/" is sent as the file name, so "/sdcard/DCIM/a.jpg" yields
        // "a.jpg"; a path with no slash is sent whole, and a path made only of slashes splits to
        // an empty array and the index throws.
        String[] fileInfo = selectedFileLocalPath.split("/");
        presenter.getUploadParams(fileInfo[fileInfo.length - 1], fileType, userInfoModel.getUserId(),isTempFile);
    }

    private void putObjectToAliOSS(UploadParamsViewModel uploadParams) {
        new AliYunOssUtil.Builder()
                .setAccessKey(uploadParams.accessKey)
                .setAccessSecret(uploadParams.accessSecret)
                .setBucket(uploadParams.bucket)
                .setSecurityToken(uploadParams.securityToken)
                .setExpiration(uploadParams.expiration)
                .setHost(uploadParams.host)
                .setPath(uploadParams.path)
                .setFileName(uploadParams.fileName)
                .setCallbackUrl(uploadParams.callbackUrl)
                .setCallbackBody(uploadParams.callbackBody)
                .setBucketUrl(uploadParams.bucketUrl)
                .build()
                .asyncUploadObjectFromLocalFile(selectedFileLocalPath, uploadFileListener);
    }
}
