/*
 * Callback pair for a user detail load: the loaded model on success, or an error message on
 * failure.
 */
package com.normetix.business.community.tool;

import com.normetix.business.community.model.CommunityUserDetailViewModel;

public interface CommunityUserInfoContract {
	void showUserInfo(CommunityUserDetailViewModel model);

	void resposeError(String error);
}
