/*
 * Turns a credit event from the UI into a push request and hands it to UserCreditPresenter, which
 * sends it without passing any answer back. The request combines the event's code, type and id
 * with the app code, the current user's id, the device IP and a description built from the event
 * code and type. Instances come only from getDefault, whose constructor injects the presenter.
 */
package com.normetix.business.cloudservice.tool;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.cloudservice.injection.CloudServiceModule;
import com.normetix.business.cloudservice.injection.DaggerCloudServiceComponent;
import com.normetix.business.cloudservice.model.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.model.UserCreditEventViewModel;
import com.normetix.business.cloudservice.presenter.UserCreditPresenter;
import com.normetix.common.utils.IpHelper;

import javax.inject.Inject;

public class UserCreditTool implements IUserCreditTool {

    private static UserCreditTool tool;
    @Inject
    UserCreditPresenter presenter;

    private UserCreditTool() {
        DaggerCloudServiceComponent
                .builder()
                .appComponent(NormetixApp.getAppComponent())
                .cloudServiceModule(new CloudServiceModule(this))
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build()
                .inject(this);
    }

    public static UserCreditTool getDefault() {
        if (tool == null) {
            synchronized (UserCreditTool.class) {
                if (tool == null) {
                    tool = new UserCreditTool();
                }
            }
        }
        return tool;
    }

    /**
     * 推送用户积分事件
     */
    public void pushUserCreditEvent(UserCreditEventViewModel viewModel) {
        UserCreditEventPushRequestModel requestModel = new UserCreditEventPushRequestModel();

        requestModel.appCode = ServerUrlUtil.APP_CODE;
        // The user id is read from the app component at push time, not injected, so each event
        // carries whatever user info the app component holds at that moment.
        requestModel.userId = NormetixApp.getAppComponent().getUserInfo().getUserId();
        requestModel.eventCode = viewModel.getEventCode();
        // info type 182 is reported to the server as 180
        requestModel.infoType = viewModel.getInfoType() == 182 ? 180 : viewModel.getInfoType() ;
        requestModel.infoId = viewModel.getInfoId();
        requestModel.ipAddress = IpHelper.getIp(NormetixApp.getAppComponent().getApplication());
        // The description is built from the type before remapping, so an event of type 182 is sent
        // as 180 but gets the suffix shared by 182, 261 and 262, not the one for 180.
        requestModel.changeDescription = generateActionDesc(viewModel.getEventCode(), viewModel.getInfoType());

        presenter.pushUserCreditEvent(requestModel);
    }

    /**
     * Concatenates a fixed label for the event code and a suffix for the type: "SHARE" with 262
     * gives the share label plus the group suffix, an unknown code with 180 gives only the 180
     * suffix, and unknown values on both sides give "". A null eventCode makes the String switch
     * throw NullPointerException.
     */
    private String generateActionDesc(String eventCode, int infoType) {
        String actionDesc = "";
        switch (eventCode) {
            case "CHECK_IN":
                actionDesc = "签到";
                break;
            case "CLICK":
                actionDesc = "浏览";
                break;
            case "REVIEW":
                actionDesc = "评论";
                break;
            case "SHARE":
                actionDesc = "分享";
                break;
            default:
                break;
        }

        switch (infoType) {
            case 182:
            case 261:
            case 262:
                actionDesc += "视频";
                break;
            case 180:
                actionDesc += "图文";
                break;
            default:
                break;
        }
        return actionDesc;
    }

}
