/*
 * Callbacks the presenter invokes on its view: the outcome of loading user info, the logout
 * decision from the registration check, and success of the edu save.
 */
package com.normetix.business.user.tool;

import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;

public interface UserInfoToolContract extends BaseView {

	 void loadUserInfoSuccess(UserInfoModel userInfoModel) ;
	 void loadUserInfoFailed(SimpleViewModel statusModel);
	 void changeUserStatus(boolean needLogout);
	 void eduUserSaveSuccess();

}
