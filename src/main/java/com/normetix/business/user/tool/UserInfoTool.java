/*
 * A single shared instance that acts as the view for UserInfoToolPresenter, so login and session
 * work can run without any screen. Its private constructor has Dagger inject the presenter and a
 * UserInfoModel, passing itself as the view through getBaseModule. It turns presenter callbacks
 * into RxBus posts and local broadcasts. loadCacheUserInfo restores the cached user and then runs
 * a registration check, which can end in a logout through changeUserStatus. Progress and finish
 * callbacks do nothing.
 */
package com.normetix.business.user.tool;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.LoginEvent;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoManager;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.user.injection.DaggerUserComponent;
import com.normetix.business.user.presenter.UserInfoToolPresenter;
import com.normetix.common.RxBus;
import com.normetix.common.utils.ACache;
import com.normetix.common.utils.IpHelper;
import com.normetix.common.utils.UIAction;

import javax.inject.Inject;

public class UserInfoTool implements UserInfoToolContract {

	/**
	 * Created on the first getDefault call and kept for the life of the process.
	 */
	private static UserInfoTool tool;

	@Inject
	UserInfoToolPresenter presenter;
	@Inject
	UserInfoModel userInfo;
	/**
	 * Read and reset only in loadUserInfoSuccess, so the profile-completeness check runs at most
	 * once for each time it is set.
	 */
	private Boolean needCheckInfoComplete = false;
	private int trainingClassCommitType = 0;

	private UserInfoTool() {
		// getBaseModule runs during construction and uses getContext, which falls back to the
		// application when no activity is current.
		DaggerUserComponent.builder().appComponent(NormetixApp.getAppComponent()).baseModule(getBaseModule()).build().inject(this);
	}

	/**
	 * The first caller creates the instance while holding the class lock, and later callers get
	 * the same object.
	 */
	public static UserInfoTool getDefault() {
		if (tool == null) {
			synchronized (UserInfoTool.class) {
				if (tool == null) {
					tool = new UserInfoTool();
				}
			}
		}
		return tool;
	}

	public void declarePassportIdBind() {
		presenter.declarePassportIdBind();
	}

	public void eduUserSave() {
		presenter.eduUserSave();
	}

	public void userLoginFromApi(String userName, String password) {
		presenter.queryUserInfoForApi(userName, password);
	}

	public void loadCacheUserInfo() {
		UserInfoModel cacheUserInfo = UserInfoManager.getUserInfoFromCache(NormetixApp.getAppComponent().getApplication());
		// eduUserSave is sent only when a cached user exists. The registration check below runs in
		// either case, using whatever user id userInfo currently holds.
		if (cacheUserInfo != null) {
			userInfo.copyValue(cacheUserInfo);
			eduUserSave();
		}
		getUserRegInfo();
	}

	public void userLogout() {
		UserInfoManager.clearUserInfo(NormetixApp.getAppComponent().getApplication(), userInfo);
	}

	public void clearUserCache() {
		// The whole ACache is wiped. The device id is read first and written back afterwards,
		// unless it was empty.
		ACache acache = ACache.get(NormetixApp.getAppComponent().getApplication());
		String deviceID = acache.getAsString("key_user_device_id_cache");
		acache.clear();
		// 清除成功后重新存储deviceid
		if (TextUtils.isEmpty(deviceID))
			return;
		acache.put("key_user_device_id_cache", deviceID);

	}

	private void getUserRegInfo() {
		presenter.getUserRegInfo(String.valueOf(userInfo.getUserId()));
	}

	@Override
	public void changeUserStatus(boolean needLogout) {
		// On logout the stored user is cleared, LoginEvent code 1 is posted, and the cache is
		// wiped while the device id is kept.
		if (needLogout) {
			UserInfoManager.clearUserInfo(NormetixApp.getAppComponent().getApplication(), userInfo);
			RxBus.getDefault().post("rx_login_state_change", new LoginEvent(1, "退出"));
			getDefault().clearUserCache();
		}
	}

	@Override
	public void eduUserSaveSuccess() {
		RxBus.getDefault().post("edu_user_save_success", "success");
	}

	@Override
	public void viewFinish() {

	}

	@Override
	public BaseModule getBaseModule() {
		return new BaseModule(getContext(), this);
	}

	@Override
	public void showProgressText(CharSequence text, boolean cancelable) {

	}

	@Override
	public void dismissProgressText() {

	}

	@Override
	public void showToast(CharSequence message) {
		UIAction.showToast(getContext(), message);
	}

	@Override
	public void showLongToast(CharSequence message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
	}

	private Context getContext() {
		// The current activity is preferred, so toasts and routing use the visible screen, and the
		// application context is used when no activity is current.
		return NormetixApp.getCurrentActivity() != null ? NormetixApp.getCurrentActivity() : NormetixApp.getAppComponent().getApplication();
	}

	@Override
	public void loadUserInfoSuccess(UserInfoModel userInfoModel) {
		Context context = NormetixApp.getCurrentActivity() != null ? NormetixApp.getCurrentActivity()
				: NormetixApp.getAppComponent().getApplication();
		loginSuccessBroadcast(context, userInfoModel.getUserId(), userInfoModel.getLoginPhone(), "第三方登录");
		// The flag is cleared before the check, so a later successful load does not route again
		// unless the flag is set once more.
		if (needCheckInfoComplete) {
			needCheckInfoComplete = false;
			// Routes to the profile update page when either the avatar URL or the nickname is
			// empty.
			if (TextUtils.isEmpty(userInfoModel.getAvatarUrl()) || TextUtils.isEmpty(userInfoModel.getNickName())) {
				LPRouter.go(context, "update_community_user_info");
			}
		}
		RxBus.getDefault().post("user_info_query_success", userInfoModel);
		// Each successful load also sends the passport bind, the edu save and the community user
		// save with the device IP.
		declarePassportIdBind();
		eduUserSave();
		presenter.saveCommunityUser(userInfoModel.getUserId(), IpHelper.getIp(context));
		Intent intent = new Intent();
		intent.setAction("user_data_updata_broadcast_tag");
		intent.putExtra("message", "user_info_update");
		// This broadcast always uses the application context, unlike the login broadcast, which
		// uses the context passed in.
		LocalBroadcastManager.getInstance(NormetixApp.getAppComponent().getApplication()).sendBroadcast(intent);
	}

	@Override
	public void loadUserInfoFailed(SimpleViewModel statusModel) {
		RxBus.getDefault().post("user_info_query_failed", statusModel);
	}

	public void loginSuccessBroadcast(Context context, int userId, String loginPhone, String loginType) {
		// Login success uses event code 0, and logout in changeUserStatus uses code 1, on the same
		// RxBus key that this local broadcast also uses as its action.
		RxBus.getDefault().post("rx_login_state_change", new LoginEvent(0, "登录成功"));
		//　本地广播
		Intent intent = new Intent();
		intent.setAction("rx_login_state_change");
		intent.putExtra("rx_login_state_change", 0);
		android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
	
	public String transformUserType(int userType) {
        String userTypeStr;
        // Codes 1 to 5 map to named user types. Any other value, including 0 or a negative number,
        // gives the default ordinary-user label.
        switch (userType) {
            case 1:
                userTypeStr =  "机构用户";
                break;
            case 2:
                userTypeStr =  "合作专家";
                break;
            case 3:
                userTypeStr =  "认证专家";
                break;
            case 4:
                userTypeStr =  "企业用户";
                break;
            case 5:
                userTypeStr =  "高级企业用户";
                break;
            default:
                userTypeStr = "普通用户";
                break;
        }
        return userTypeStr;
    }

}
