/*
 * Shows a community user's profile page for the user passed in under "extra_data": the header gets
 * name, profile text, avatar, VIP icon and a follow button, and a two-tab pager lists that user's
 * posts and answers. A follow click sends a request to the presenter. Its success or failure
 * callback restyles the button, and follow-state events that arrive over RxBus restyle it too. The
 * app bar's scroll offset fades in the toolbar and status spacer, recolors the name and picks the
 * back-arrow variant, but only while the page is resumed. Asking a question first checks login:
 * guests get a login broadcast, and other users are routed to the post editor with this user as
 * addressee.
 */
package com.normetix.business.community.view;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.aop.CheckLoginAspect;
import com.normetix.aop.DaggerComponentAspect;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.community.model.CommunityArticlePostViewModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunityUserDetailViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.presenter.CommunityUserInfoPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.adapter.FragmentPagerAdapter;
import com.normetix.common.databinding.ActivityCommunityUserInfoBinding;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.PinchImageActivity;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommunityUserInfoActivity extends BaseActivity<ActivityCommunityUserInfoBinding> implements CommunityUserInfoView {
    /**
     * Filled by CommunityUserInfoActivity_MembersInjector.injectMembers, as are userInfoModel and
     * application.
     */
    @Inject
    CommunityUserInfoPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;
    @Inject
    Application application;

    /**
     * Assigned only in showUserInfo; followUserOperate reads its userId and userType for the
     * tracking event.
     */
    private CommunityUserDetailViewModel viewModel;
    /**
     * True from onResume to onPause; the offset listener skips all restyling while it is false, so
     * a covered page keeps the arrow that onPause set.
     */
    private boolean isVisible = true;
    /**
     * Toolbar opacity for the last offset applied while visible, used to pick the back arrow
     * variant on resume.
     */
    private float toolbarAlpha = 0;

    /**
     * Bound from the "extra_data" extra by LPRouter.bind; when it is null, userID stays 0 and
     * showUserInfo is not called from onCreateSubView.
     */
    @Extra("extra_data")
    public CommunityUserDetailViewModel snsUserInfo;

    /**
     * Profile owner's id, used as the follow target, the question's askUserId and the RxBus
     * payload; 0 until copied from snsUserInfo.
     */
    private int userID = 0;
    /**
     * 110dp converted to pixels: the collapse distance over which the toolbar goes from
     * transparent to opaque.
     */
    private final int topicMainViewHeight = UIUtil.dip2pixel(NormetixApp.getAppComponent().getApplication(), 110);

    /**
     * URL opened by the pinch viewer; stays empty until showUserInfo runs.
     */
    private String selectedUserAvatar = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_user_info;
    }

    @InjectComponent("CommunityComponent")
    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Any Throwable from the body, checked ones included, is rethrown unchanged through
        // rethrow.
        try {
            // woven @InjectComponent advice
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            DaggerComponentAspect aspectOf = DaggerComponentAspect.aspectOf();
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection once and then cached in the static field
            // for later creations.
            if (annotation == null) {
                annotation = CommunityUserInfoActivity.class.getDeclaredMethod("onCreateSubView", Bundle.class).getAnnotation(InjectComponent.class);
                ajc$anno$0 = annotation;
            }
            // The aspect's before-advice runs ahead of every other setup step in this method.
            aspectOf.beforeJoinPoint(makeJP, (InjectComponent) annotation);

            // Must precede the snsUserInfo read below, since binding is what fills that field.
            LPRouter.bind(this);
            // Paired with the unregister in onDestroy; this registration lets
            // userSubcribeStateChange receive events.
            RxBus.getDefault().register(this);
            if (snsUserInfo != null) {
                this.userID = snsUserInfo.userId;
            }
            // The status spacer starts fully transparent and is sized to the status bar height,
            // because isStatusBarTransparent returns true and content reaches under the bar.
            viewBinding.viewStatus.setAlpha(0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.viewStatus.getLayoutParams();
            layoutParams.height = ValueUtil.getStatusBarHeight(this);
            viewBinding.viewStatus.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) viewBinding.toolbar.getLayoutParams();
            // Pushes the toolbar below the status bar by the same height as the spacer.
            lp.topMargin = ValueUtil.getStatusBarHeight(this);

            setSupportActionBar(viewBinding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(UIUtil.actionBarBackArrow(this));
            getSupportActionBar().setTitle("");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSupportActionBar().setElevation(1);
            }
            viewBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Tints the blurred header image with the divider color.
            viewBinding.imgBlur.setColorFilter(getResources().getColor(R.color.normetix_div_item));
            viewBinding.btnFollowUser.setOnClickListener(view -> followUserOperate());
            viewBinding.imgAvatar.setOnClickListener(view -> showAvatarBigImage());
            viewBinding.fabQuestion.setOnClickListener(view -> showAskQuestion());

            // Captured once here and used by the listener as the button row's resting position.
            float floatY = viewBinding.llayoutButton.getY();
            viewBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (!isVisible) {
                        return;
                    }
                    // After more than 30dp of collapse, the name switches to the title color;
                    // otherwise it keeps the bg_content color.
                    if (verticalOffset < -UIUtil.dip2pixel(CommunityUserInfoActivity.this, 30))
                        viewBinding.txtUserName.setTextColor(getResources().getColor(R.color.normetix_text_color_title));
                    else
                        viewBinding.txtUserName.setTextColor(getResources().getColor(R.color.normetix_bg_content));
                    // The button row moves with the collapse; for example, an offset of -50 gives
                    // a translationY of -50.
                    if (verticalOffset < 0) {
                        viewBinding.llayoutButton.setTranslationY(verticalOffset);
                    } else if (viewBinding.llayoutButton.getY() <= floatY) {
                        viewBinding.llayoutButton.setTranslationY(verticalOffset);
                    }

                    // Fully expanded: the row is set to the floatY captured at setup.
                    if (verticalOffset == 0) {
                        viewBinding.llayoutButton.setTranslationY(floatY);
                    }
                    // AppBarLayout offsets run from 0 down to negative values, so alpha is never
                    // negative. Example with 110dp = 220px: an offset of -110 gives 0.5, and -300
                    // gives 1.36, which is clamped to 1.
                    float alpha = -(float) verticalOffset / topicMainViewHeight;
                    if (alpha > 1) {
                        alpha = 1;
                    }
                    // Kept so onResume can restore the matching arrow variant after a pause.
                    toolbarAlpha = alpha;
                    viewBinding.viewStatus.setAlpha(alpha);
                    viewBinding.toolbar.setBackgroundColor(UIUtil.adjustAlpha(getResources().getColor(R.color.normetix_bg_content), alpha));
                    // The flag is true while the toolbar is less than half opaque; at exactly 0.5
                    // it is false.
                    getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(CommunityUserInfoActivity.this, alpha<0.5));
                }
            });
            if (snsUserInfo != null) {
                this.showUserInfo(snsUserInfo);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @Override
    protected void onDestroy() {
        // RxBus unregistration happens after super.onDestroy, balancing the register in
        // onCreateSubView.
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables scroll restyling and restores the arrow for the last alpha seen while
        // visible.
        isVisible = true;
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this, toolbarAlpha < 0.5));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        // Forces the false arrow variant whenever the page is paused.
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this, false));
    }

    @Override
    public void onBackPressed() {
        // JzvdStd.backPress returns true when the video player consumed the back press; only
        // otherwise does the page close and reset the arrow.
        if (!JzvdStd.backPress()) {
            super.onBackPressed();
            getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this, false));
        }
    }

    /**
     * Returning true is why onCreateSubView pads the spacer and toolbar by the status bar height.
     */
    @Override
    protected Boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stores the model, fills the header and rebuilds the pager on every call. Any profile text
     * set earlier is kept when the new profile is null or empty.
     */
    public void showUserInfo(CommunityUserDetailViewModel viewModel) {
        this.viewModel = viewModel;
        viewBinding.txtUserName.setText(viewModel.userName);

        if (!TextUtils.isEmpty(viewModel.profile)) {
            viewBinding.txtUserProName.setText(viewModel.profile);
        }
        // On the logged-in user's own profile, the follow row is hidden and the follow styling is
        // skipped.
        if (viewModel.userId == userInfoModel.getUserId()) {
            viewBinding.llayoutButton.setVisibility(View.GONE);
        } else {
            // The button label doubles as the follow state that followUserOperate reads back.
            if (viewModel.hasFollowed) {
                viewBinding.btnFollowUser.setText("已关注");
                viewBinding.btnFollowUser.setTextColor(getResources().getColor(R.color.statistic_color_text));
                viewBinding.btnFollowUser.setBackgroundResource(R.drawable.normetix_btn_user_info_disable);
            } else {
                viewBinding.btnFollowUser.setText("关注");
                viewBinding.btnFollowUser.setTextColor(getResources().getColor(R.color.normetix_bg_content));
                viewBinding.btnFollowUser.setBackgroundResource(R.drawable.normetix_btn_primary_color_bg);
            }
            viewBinding.llayoutButton.setVisibility(View.VISIBLE);
        }
        this.selectedUserAvatar = viewModel.avatarUrl;
        ImageUtil.showImage(this, viewBinding.imgAvatar, viewModel.avatarUrl);
        // The VIP badge is chosen from userType.
        ArticleItemTool.getDefault().configUserVIPiCon(viewModel.userType, viewBinding.imageVip);

        loadSectionArray();
    }

    /**
     * Reads the follow state from the button label: the followed label requests state 0
     * (unfollow), and any other label requests 1 (follow). The label itself changes only in the
     * callbacks.
     */
    private void followUserOperate() {
        if (viewBinding.btnFollowUser.getText().equals("已关注")) {
            presenter.subscribeUser(userInfoModel.getUserId(), userID, 0);
        } else {
            presenter.subscribeUser(userInfoModel.getUserId(), userID, 1);
        }
        // The tracked value equals the requested state, because the label has not changed yet.
        SensorEventTool.getDefault().userFollow(viewModel.userId,viewModel.userType,!viewBinding.btnFollowUser.getText().equals("已关注") ? 1 : 0);
    }

    @Override
    public void subscribeUserOperateSuccess(int state) {
        // State 1 shows the followed styling; any other value shows the follow styling.
        if (state == 1) {
            viewBinding.btnFollowUser.setText("已关注");
            viewBinding.btnFollowUser.setTextColor(getResources().getColor(R.color.statistic_color_text));
            viewBinding.btnFollowUser.setBackgroundResource(R.drawable.normetix_btn_user_info_disable);
        } else {
            viewBinding.btnFollowUser.setText("关注");
            viewBinding.btnFollowUser.setTextColor(getResources().getColor(R.color.normetix_bg_content));
            viewBinding.btnFollowUser.setBackgroundResource(R.drawable.normetix_btn_primary_color_bg);
        }

        // Broadcasts "community_user_subscribe" with a model that has only userID set.
        CommunityArticleRecyclerViewModel dataModel = new CommunityArticleRecyclerViewModel();
        dataModel.userID = this.userID;
        RxBus.getDefault().post("community_user_subscribe", dataModel);
    }

    @Override
    public void subscribeUserOperateFailed(int state, String msg) {
        // Shows the label opposite to the requested state: a failed follow (1) goes back to the
        // follow label, and a failed unfollow goes back to followed.
        showToast("操作失败");
        if (state == 1) {
            viewBinding.btnFollowUser.setText("关注");
            viewBinding.btnFollowUser.setTextColor(getResources().getColor(R.color.normetix_bg_content));
            viewBinding.btnFollowUser.setBackgroundResource(R.drawable.normetix_btn_primary_color_bg);
        } else {
            viewBinding.btnFollowUser.setText("已关注");
            viewBinding.btnFollowUser.setTextColor(getResources().getColor(R.color.normetix_text_color_content));
            viewBinding.btnFollowUser.setBackgroundResource(R.drawable.normetix_btn_user_info_disable);
        }
    }

    /**
     * Delivered on the main thread. A state of -1 is ignored, 1 means followed and any other value
     * means not followed.
     */
    @Subscribe(tags = {
            @Tag("community_user_subcribe_state_change")
    }, thread = EventThread.MAIN_THREAD)
    public void userSubcribeStateChange(final Integer state) {
        if (state != -1) {
            // runOnUiThread runs the runnable at once when called on the UI thread.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (state == 1) {
                        viewBinding.btnFollowUser.setText("已关注");
                        viewBinding.btnFollowUser.setTextColor(getResources().getColor(R.color.normetix_text_color_content));
                        viewBinding.btnFollowUser.setBackgroundResource(R.drawable.normetix_btn_user_info_disable);
                    } else {
                        viewBinding.btnFollowUser.setText("关注");
                        viewBinding.btnFollowUser.setTextColor(getResources().getColor(R.color.normetix_bg_content));
                        viewBinding.btnFollowUser.setBackgroundResource(R.drawable.normetix_btn_primary_color_bg);
                    }
                }
            });
            // This "community_user_subscribe" post carries the id as a String, whereas
            // subscribeUserOperateSuccess posts a model object.
            RxBus.getDefault().post("community_user_subscribe", String.valueOf(userID));
        }

    }

    private void showAvatarBigImage() {
        Rect bounds = new Rect();
        // The avatar's on-screen rectangle is passed so the viewer can open from that position.
        viewBinding.imgAvatar.getGlobalVisibleRect(bounds);
        PinchImageActivity.startActivity(this, selectedUserAvatar,
                bounds,
                ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Builds two pages in tab order, with titles matched by index. It reads snsUserInfo.userId, so
     * it relies on snsUserInfo being non-null, as the guarded call in onCreateSubView ensures.
     */
    private void loadSectionArray() {
        List<Fragment> fragment = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // An offscreen limit of 2 keeps both pages alive while switching tabs.
        viewBinding.pagerHotInfo.setOffscreenPageLimit(2);

        fragment.add(CommunityArticleListFragment.dynamicInstance(snsUserInfo.userId, true));
        titles.add("动态");

        fragment.add(CommunityAnswerListFragment.newInstance(2, snsUserInfo.userId));
        titles.add("回答");

        initChildFragment(fragment, titles);
    }

    private void initChildFragment(List<Fragment> fragment, List<String> titles) {
        // The adapter is attached before the tab strip is bound, so the strip can read the page
        // titles.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragment, titles);
        viewBinding.pagerHotInfo.setAdapter(fragmentPagerAdapter);
        fragmentPagerAdapter.notifyDataSetChanged();
        viewBinding.tabHotInfoSection.setViewPager(viewBinding.pagerHotInfo);
    }

    //*************************GENERATOR_START****************************************

    private static Annotation ajc$anno$0;
    /**
     * Per-method cache for the CheckLogin annotation read in showAskQuestion.
     */
    private static Annotation ajc$anno$1;


    static {
        // Builds the static join-point parts when the class loads, before any instance runs the
        // advised methods.
        ajc$preClinit();
    }

    /**
     * Creates one static part per advised method, onCreateSubView and showAskQuestion, and stores
     * them in the ajc$tjp fields.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CommunityUserInfoActivity.java", CommunityUserInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreateSubView", "com.normetix.business.community.view.CommunityUserInfoActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 78);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showAskQuestion", "com.normetix.business.community.view.CommunityUserInfoActivity", "", "", "", "void"), 326);
    }


    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    /**
     * Floating button handler; routes every click through the login check rather than opening the
     * editor directly.
     */
    @CheckLogin(needCompleteInfo = true)
    private void showAskQuestion() {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = CommunityUserInfoActivity.class.getDeclaredMethod("showAskQuestion").getAnnotation(CheckLogin.class);
                ajc$anno$1 = annotation;
            }
            // The cached annotation decides whether a guest also gets the login broadcast.
            checkLoginBeforeAskQuestion(this, makeJP, aspectOf, proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // guests are sent to login instead of opening the question editor
    private static final void checkLoginBeforeAskQuestion(CommunityUserInfoActivity communityUserInfoActivity, JoinPoint joinPoint, CheckLoginAspect checkLoginAspect, ProceedingJoinPoint proceedingJoinPoint, CheckLogin checkLogin) {
        if (UserInfoModel.shared().isGuest()) {
            // A missing annotation counts as needing login; with needLogin false, a guest is
            // simply ignored.
            if (checkLogin == null || checkLogin.needLogin()) {
                Intent intent = new Intent();
                intent.setAction("normetix_action_login");
                LocalBroadcastManager.getInstance(NormetixApp.getAppComponent().getApplication()).sendBroadcast(intent);
            }
            return;
        }
        // Non-guests go straight to the question editor.
        performAskQuestion(communityUserInfoActivity, proceedingJoinPoint);
    }


    /**
     * Builds a question addressed to this profile: the author is the logged-in user, askUserId is
     * userID and askUserName is the name currently shown in the header.
     */
    private static final void performAskQuestion(CommunityUserInfoActivity communityUserInfoActivity, JoinPoint joinPoint) {
        CommunityArticlePostViewModel communityArticlePostViewModel = new CommunityArticlePostViewModel();
        communityArticlePostViewModel.postType = ICommunity.POST_TYPE_QUESTION;
        communityArticlePostViewModel.postMode = ICommunity.POST_MODE_ORIGINAL;
        communityArticlePostViewModel.userID = communityUserInfoActivity.userInfoModel.getUserId();
        communityArticlePostViewModel.askUserId = communityUserInfoActivity.userID;
        communityArticlePostViewModel.askUserName = communityUserInfoActivity.viewBinding.txtUserName.getText().toString();
        HashMap hashMap = new HashMap(1);
        hashMap.put("extra_data", communityArticlePostViewModel);
        hashMap.put("extra_is_special_cloumn", true);
        hashMap.put("extra_id", 0);
        // Opens the "community_post_article" route with the post model and two extra flags.
        LPRouter.go(communityUserInfoActivity, "community_post_article", hashMap);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked throwables pass undeclared,
        // and the "throw rethrow(...)" form satisfies the definite-return rules.
        throw (T) thrown;
    }


    //*************************GENERATOR_END****************************************
}
