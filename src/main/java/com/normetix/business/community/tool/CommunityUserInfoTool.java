/*
 * Loads a user's detail through the injected presenter, then opens the personal profile or the
 * company detail screen depending on whether the user has a company name. Each instance is built
 * fresh and injected in its constructor with a BaseModule around the activity current at that
 * moment. Its progress and toast methods forward to the current activity when that activity is a
 * BaseActivity, and otherwise do nothing.
 */
package com.normetix.business.community.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.view.BaseActivity;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.injection.DaggerCommunityComponent;
import com.normetix.business.community.model.CommunityUserDetailViewModel;
import com.normetix.business.community.presenter.CommunityUserInfoToolPresenter;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 社区用户信息工具（加载用户信息并跳转到用户详情）
 */
public class CommunityUserInfoTool implements BaseView {
	@Inject
	CommunityUserInfoToolPresenter presenter;

	/**
	 * Returns a new instance on each call, so no state is shared between lookups.
	 */
	public static CommunityUserInfoTool newInstance() {
		return new CommunityUserInfoTool();
	}

	public CommunityUserInfoTool() {
		DaggerCommunityComponent.builder()
				.baseModule(getBaseModule())
				.appComponent(NormetixApp.getAppComponent())
				.build()
				.inject(this);
	}

	public void jumpToUserDetailView(final Context context, int userId) {
		presenter.loadUserDetailInfo(userId, new CommunityUserInfoContract() {
			@Override
			public void showUserInfo(CommunityUserDetailViewModel model) {
				// A model with userId 0 counts as a failed lookup and shows a toast instead of
				// navigating.
				if (model.userId == 0) Toast.makeText(context, "获取用户信息失败", Toast.LENGTH_LONG).show();
				else analyzeUserInfo(context, model);
			}

			@Override
			public void resposeError(String error) {
				Toast.makeText(context, error, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public BaseModule getBaseModule() {
		return new BaseModule(NormetixApp.getCurrentActivity(), this);
	}

	@Override
	public void showProgressText(CharSequence message, boolean isCancelable) {
		// The current activity is read again on each call, so these requests go to whichever
		// activity is in front at that moment.
		if (NormetixApp.getCurrentActivity() != null && NormetixApp.getCurrentActivity() instanceof BaseActivity) {
			((BaseActivity) NormetixApp.getCurrentActivity()).showProgressText(message, isCancelable);
		}
	}

	@Override
	public void dismissProgressText() {
		if (NormetixApp.getCurrentActivity() != null && NormetixApp.getCurrentActivity() instanceof BaseActivity) {
			((BaseActivity) NormetixApp.getCurrentActivity()).dismissProgressText();
		}
	}

	@Override
	public void viewFinish() {

	}

	@Override
	public void showToast(CharSequence content) {
		if (NormetixApp.getCurrentActivity() != null && NormetixApp.getCurrentActivity() instanceof BaseActivity) {
			((BaseActivity) NormetixApp.getCurrentActivity()).showToast(content);
		}
	}

	@Override
	public void showLongToast(CharSequence content) {
		if (NormetixApp.getCurrentActivity() != null && NormetixApp.getCurrentActivity() instanceof BaseActivity) {
			((BaseActivity) NormetixApp.getCurrentActivity()).showLongToast(content);
		}
	}

	/**
	 * The model goes to either screen under "extra_data". A null or empty company name picks
	 * community_user_info, and any other value picks company_detail_info.
	 */
	private void analyzeUserInfo(Context context, CommunityUserDetailViewModel model) {
		HashMap<String, Object> hashMap = new HashMap<>(1);
		hashMap.put("extra_data", model);
		if (TextUtils.isEmpty(model.userCompanyName)) LPRouter.go(context, "community_user_info", hashMap);
		else LPRouter.go(context, "company_detail_info", hashMap);
	}
}
