/*
 * Shows a topic's detail screen: a collapsing header with icon, name, heat, subscriber count and
 * description, above a pager of three list fragments filtered by the topic's subjectId. The topic
 * comes in as a routed extra bound in onCreateSubView, and loadTopicInfo replaces it when the
 * presenter answers a refresh from any tab. An AppBar offset listener fades in the status strip
 * and toolbar as the header collapses, and isVisible, flipped by onResume and onPause, gates it.
 * Subscribing flips hasSubscribed only on success and broadcasts the change over RxBus, while the
 * post button opens a bubble menu that routes to the post editor prefilled with this topic.
 */
package com.normetix.business.community.view.farmexample;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.community.model.CommunityArticlePostViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.presenter.FarmExampleTopicDetailPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.CommunityArticleListFragment;
import com.normetix.business.community.view.NormetixPostDialog;
import com.normetix.business.community.view.SNSTopicArticleListFragment;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.adapter.FragmentPagerAdapter;
import com.normetix.common.databinding.ActivityFarmExampleTopicDetailBinding;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.ValueUtil;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class FarmExampleTopicDetailActivity extends BaseActivity<ActivityFarmExampleTopicDetailBinding> implements FarmExampleTopicDetailView {

    /**
     * LPRouter.bind fills this from the "extra_data" route parameter. The show, subscribe and post
     * paths all dereference it, and loadTopicInfo overwrites it with fresh data.
     */
    @Extra("extra_data")
    public SNSTopicItemViewModel topicItem;
    /**
     * The 110dp topic area converted to pixels through the application context. It is the scroll
     * distance over which the toolbar fades from transparent to opaque, and past which the compact
     * toolbar name appears.
     */
    private final int topicMainViewHeight = UIUtil.dip2pixel(NormetixApp.getAppComponent().getApplication(), 110);

    @Inject
    FarmExampleTopicDetailPresenter presenter;
    NormetixPostDialog postDialog;
    /**
     * False while paused, so offset callbacks that arrive off-screen leave the toolbar untouched.
     */
    private boolean isVisible = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_example_topic_detail;
    }

    @Override
    @InjectComponent("CommunityComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Binding must run first so that topicItem is set before showTopicInfo and
        // loadSectionArray read it below.
        LPRouter.bind(this);
        // Matched by the unregister in onDestroy.
        RxBus.getDefault().register(this);

        // Starts fully transparent; the offset listener raises the alpha as the header collapses.
        viewBinding.viewStatus.setAlpha(0);
        RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) viewBinding.viewStatus.getLayoutParams();
        // Sized to the status bar because isStatusBarTransparent returns true, so content is drawn
        // underneath it.
        statusLayoutParams.height = ValueUtil.getStatusBarHeight(this);
        viewBinding.viewStatus.setLayoutParams(statusLayoutParams);
        FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) viewBinding.toolbar.getLayoutParams();
        toolbarLayoutParams.topMargin = ValueUtil.getStatusBarHeight(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.rlayoutHeader.getLayoutParams();
        // The header height covers the status bar and navigation bar space plus
        // topicMainViewHeight.
        layoutParams.height = UIUtil.getStatusBarHeight(this) + UIUtil.getNavigationBarHeight(this) + topicMainViewHeight;
        viewBinding.rlayoutHeader.setLayoutParams(layoutParams);

        setSupportActionBar(viewBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.actionBarBackArrow(this));
        getSupportActionBar().setTitle("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation is only called on Lollipop and later.
            getSupportActionBar().setElevation(1);
        }
        viewBinding.toolbar.setNavigationOnClickListener((View v)-> {
            onBackPressed();
        });
        viewBinding.btnPost.setOnClickListener(view -> {
            postThreadAction();
        });
        //AppBar滑动监听，滑动比例控制顶部栏透明度
        viewBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            if(!isVisible){
                return;
            }

            // The compact avatar and name appear once the header has scrolled at least
            // topicMainViewHeight.
            if (Math.abs(verticalOffset) < topicMainViewHeight) {
                viewBinding.llayoutToolbarName.setVisibility(View.GONE);
            } else {
                viewBinding.llayoutToolbarName.setVisibility(View.VISIBLE);
            }

            // verticalOffset is zero or negative as the bar collapses, so negating it gives
            // progress. With a 330px topic area and an offset of -165, alpha is 0.5.
            float alpha = (float)-verticalOffset / topicMainViewHeight;
            Timber.i("透明度："+alpha);
            // The header is taller than topicMainViewHeight, so offsets can exceed it; the value
            // is clamped to 1.
            if (alpha > 1) {
                alpha =1;
            }
            viewBinding.viewStatus.setAlpha(alpha);
            viewBinding.toolbar.setBackgroundColor(UIUtil.adjustAlpha(getResources().getColor(R.color.normetix_bg_content), alpha));

            // The arrow variant switches at half opacity: true while alpha is under 0.5, false
            // from 0.5 upward.
            getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(FarmExampleTopicDetailActivity.this,alpha<0.5?true:false));
        });

        // If the extra is absent, the header stays empty until loadTopicInfo supplies data.
        if (topicItem != null) {
            showTopicInfo();
        }
        loadSectionArray();
    }

    @Override
    protected Boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the offset-driven toolbar updates.
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        // Sets the false arrow variant while the screen is not visible, because the offset
        // listener is gated off meanwhile.
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(FarmExampleTopicDetailActivity.this,false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateSubView.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void loadTopicInfo(SNSTopicItemViewModel topicItem) {
        if (topicItem == null) {
            showHUD("获取话题信息失败", -1);
            return;
        }
        this.topicItem = topicItem;
        showTopicInfo();
    }

    private void showTopicInfo() {
        ImageUtil.showImage(this, viewBinding.imgTopicIcon, topicItem.iconUrl);
        viewBinding.txtTopicName.setText(topicItem.subjectName);
        ImageUtil.showImage(this, viewBinding.toolbarAvatar, topicItem.iconUrl);
        // The toolbar shows at most 10 characters plus an ellipsis, so a 14-character name becomes
        // its first 10 characters followed by "...".
        String toolbarTopicName = topicItem.subjectName.length() > 10 ? topicItem.subjectName.substring(0, 10) + "..." : topicItem.subjectName;
        viewBinding.toolbarName.setText(toolbarTopicName);
        viewBinding.txtHeat.setText(topicItem.rankingInUI);
        viewBinding.txtSubscribeCount.setText(topicItem.favoriteCountInUI + "人订阅");
        // Re-attached on every show; the lambda reads the current topicItem at click time.
        viewBinding.btnSubscribe.setOnClickListener(view -> {
            subscribOperate();
        });
        configSubscibStatusView();
        configDescTextViewContent();
    }

    //发布动态
    @CheckLogin
    private void postThreadAction(){
        // The dialog is built once and reused, but the item listener below is set again on each
        // open.
        if (postDialog == null) {
            BubbleLayout bubbleLayout = new BubbleLayout(this);
            bubbleLayout.setBubbleRadius(ValueUtil.dp2px(this, 2));
            // The chained setters return a supertype, hence the cast back to NormetixPostDialog.
            postDialog = (NormetixPostDialog) new NormetixPostDialog(this, false)
                    .setPosition(BubbleDialog.Position.BOTTOM)
                    .setClickedView(viewBinding.btnPost)
                    .setBubbleLayout(bubbleLayout)
                    .autoPosition(null);
        }
        postDialog.setOnDialogItemClickListener(new NormetixPostDialog.OnDialogItemClickListener() {
            @Override
            public void onItemClick(int pos, int type, String title) {
                // Builds an original post tied to this topic, with the post type taken from the
                // chosen menu item.
                CommunityArticlePostViewModel postViewModel = new CommunityArticlePostViewModel();
                postViewModel.postType = type;
                postViewModel.postMode = ICommunity.POST_MODE_ORIGINAL;

                postViewModel.userID = NormetixApp.getAppComponent().getUserInfo().getUserId();

                postViewModel.subjectID = topicItem.subjectId;
                postViewModel.subjectName = topicItem.subjectName;
                postViewModel.subjectCover = topicItem.iconUrl;

                // Route extras for "community_post_article": the post model, id 0, and a flag
                // marking the post as outside a special column.
                Map<String, Object> data = new HashMap<>(3);
                data.put("extra_data", postViewModel);
                data.put("extra_id", 0);

                //是否是专栏内的帖子
                data.put("extra_is_special_cloumn", false);
                // The app's current foreground activity is used as the origin of the navigation.
                LPRouter.go(NormetixApp.getCurrentActivity(), "community_post_article", data);
                postDialog.cancel();

            }
        });

        postDialog.show();
    }

    //订阅话题
    @CheckLogin()
    private void subscribOperate(){
        // Sends 0 to unsubscribe when already subscribed, and 1 to subscribe otherwise.
        ArticleItemTool.getDefault().subscribeSNSTopic(topicItem.subjectId, topicItem.hasSubscribed ? 0 : 1, model -> {
            if (model.isSuccess) {
                // The local flag flips only after the server reports success; on failure the
                // server message is shown and the button stays as it was.
                topicItem.hasSubscribed = !topicItem.hasSubscribed;
                configSubscibStatusView();
                Map<String, Object> data = new HashMap<>();
                data.put("extra_id", topicItem.subjectId);
                data.put("extra_data", topicItem.hasSubscribed);
                // Broadcasts the subjectId and the new status so that RxBus listeners elsewhere
                // can sync their own copies.
                RxBus.getDefault().post("sns_subscribe_status_change", data);
                return;
            }
            showHUD(model.message, -1);
        });
    }

    private void configDescTextViewContent() {
        // An empty or null description hides the whole detail frame.
        if (TextUtils.isEmpty(topicItem.subjectDesc)) {
            viewBinding.flayoutTopicDetail.setVisibility(View.GONE);
            return;
        }
        viewBinding.txtTopicDetail.setText(topicItem.subjectDesc);
    }

    private void configSubscibStatusView() {
        // The text colour is the same in both states; only the background and the label differ.
        if (topicItem.hasSubscribed) {
            viewBinding.btnSubscribe.setBackground(getResources().getDrawable(R.drawable.normetix_btn_disable_bg));
            viewBinding.btnSubscribe.setText(R.string.title_has_subscribed);
            viewBinding.btnSubscribe.setTextColor(getResources().getColor(R.color.normetix_text_color_button_light));
        } else {
            viewBinding.btnSubscribe.setBackground(getResources().getDrawable(R.drawable.normetix_btn_primary_color_bg));
            viewBinding.btnSubscribe.setText(R.string.title_subscribe);
            viewBinding.btnSubscribe.setTextColor(getResources().getColor(R.color.normetix_text_color_button_light));
        }
    }

    /**
     * Builds three tabs over the same subjectId: a community list, plus two topic-article lists
     * that differ only in their type-code lists.
     */
    private void loadSectionArray() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        CommunityArticleListFragment communityArticleListFragment = CommunityArticleListFragment.newInstance(topicItem.subjectId,1);
        fragmentList.add(communityArticleListFragment);
        titleList.add("动态");

        final SNSTopicArticleListFragment articleListFragment = SNSTopicArticleListFragment.newInstance(topicItem.subjectId, Arrays.asList(12, 11), true);
        fragmentList.add(articleListFragment);
        titleList.add("文章");

        final SNSTopicArticleListFragment askListFragment = SNSTopicArticleListFragment.newInstance(topicItem.subjectId, Arrays.asList(31), true);
        fragmentList.add(askListFragment);
        titleList.add("问答");

        // Pull-to-refresh in any tab re-fetches the header data through the presenter, which
        // answers via loadTopicInfo.
        communityArticleListFragment.setRefreshListener(()->{
            queryTopicInfo();
        });
        articleListFragment.setRefreshListener(() -> {
            queryTopicInfo();
        });
        askListFragment.setRefreshListener(() -> {
            queryTopicInfo();
        });
        // Keeps all three fragments alive, so switching tabs does not recreate them or reload
        // their lists.
        viewBinding.pagerInfo.setOffscreenPageLimit(fragmentList.size());
        initChildFragment(fragmentList, titleList);
    }

    private void initChildFragment(List<Fragment> fragmentList, List<String> titleList) {
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewBinding.pagerInfo.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The tab strip is bound after the adapter is set so it can read the page titles from it.
        viewBinding.tabSection.setViewPager(viewBinding.pagerInfo);
    }

    private void queryTopicInfo() {
        // Asynchronous; the result arrives in loadTopicInfo.
        presenter.queryTopicInfo(topicItem.subjectId);
    }
}
