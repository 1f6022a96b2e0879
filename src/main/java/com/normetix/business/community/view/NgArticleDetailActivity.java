/*
 * Shows one community article with its author, topic, images, video, related article and a paged
 * comment list, and lets the reader like, collect, share, follow the author and post comments with
 * an image. onCreateSubView builds the toolbar, the comment adapter and its header view, then asks
 * the presenter for the article. The presenter answers through the ArticleDetailView callbacks,
 * with receiveArticleInfo storing viewModel and filling the header. RxBus events from the bottom
 * toolbar and comment rows drive the presenter calls for likes, collects, deletes and image
 * uploads. Most click handlers read viewModel, so they depend on receiveArticleInfo having stored
 * it first.
 */
package com.normetix.business.community.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.album.Action;
import com.normetix.album.Album;
import com.normetix.album.AlbumFile;
import com.normetix.album.api.widget.Widget;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.PostArticleSelectImageModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.cloudservice.model.UserCreditEventViewModel;
import com.normetix.business.cloudservice.tool.CloudServiceTool;
import com.normetix.business.cloudservice.tool.UserCreditTool;
import com.normetix.business.community.model.ArticleCommentViewModel;
import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.presenter.ArticleDetailPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.tool.SNSArticleShareTool;
import com.normetix.business.community.view.adapter.CommunityPostAdapter;
import com.normetix.business.community.view.adapter.NewNgArticleCommentAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.databinding.ActivityNgArticleDetailBinding;
import com.normetix.common.utils.AliYun.AliYunOssUtil;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.PermissionTool;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.CircleImageView;
import com.normetix.common.view.NormetixItemDecoration;
import com.normetix.common.view.NormetixVideoPlayer;
import com.normetix.common.view.PicturePreviewActivity;
import com.normetix.common.view.popview.PopMenuItem;
import com.normetix.dbutil.ReadHistoryDBFactory;
import com.normetix.dbutil.model.ReadHistoryDBModel;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 文章详情页面
 */
public class NgArticleDetailActivity extends BaseActivity<ActivityNgArticleDetailBinding> implements BaseQuickAdapter.RequestLoadMoreListener, ArticleDetailView {

    /**
     * Filled by injection; onCreateSubView calls it straight away to load the article, so
     * injection has to have run before that point.
     */
    @Inject
    ArticleDetailPresenter presenter;
    /**
     * Set from the plain "extra_data" intent string when it is present, otherwise by
     * LPRouter.bind. It is the id passed to every presenter call, credit event and RxBus payload
     * on this screen.
     */
    @Extra("extra_data")
    public String articleId;
    /**
     * Defaults to "home". transformThreadPlaceName maps it to a display name and threadIsRecommend
     * tests it, and both results go to the readFeed call in receiveArticleInfo.
     */
    @Extra("extra_intent")
    public String recommendPlace = "home";
    /**
     * Its first row is the header view added in initHeaderView, and the comment rows follow it.
     * onLoadMoreRequested is its load-more callback.
     */
    private NewNgArticleCommentAdapter articleCommentAdapter;
    private View headerView;
    /**
     * Rewritten with the title's line count on every global layout pass by titleLayoutListener.
     */
    private int titleLineCount = 1; //标题行数
    /**
     * Threshold in pixels for the app bar offset listener. initArticleInfo sets it to 24 dp when
     * the title is empty and to the card's top position otherwise.
     */
    private float marginTop = 0; //分享按钮距离顶部距离
    private boolean isShowCommentView = false;
    /**
     * The comment from the last praise event. commentClickLike flips its like state. It stays null
     * until a praise event arrives, and commentClickLike returns early while it is null.
     */
    private ArticleCommentViewModel currentArticleComment;

    /**
     * When true, receiveArticleInfo either opens the comment input (no comments) or scrolls to the
     * first comment (comments present). It is filled only through LPRouter.bind, so it stays false
     * when the id came from the plain intent extra.
     */
    @Extra("extra_type")
    public boolean needShowKeyboard;

    /**
     * Limits the jump to the first comment to a single time. Reloads after posting or deleting a
     * comment keep the user's scroll position.
     */
    private boolean isFirstLoadData = true;
    /**
     * True between onResume and onPause. The app bar offset listener ignores offset changes while
     * it is false.
     */
    private boolean isVisible = true;
    /**
     * Set when initArticleInfo configures either video player. onDestroy resets the players only
     * in that case.
     */
    private boolean hasVideo = false;

    @Inject
    UserInfoModel userInfo;

    private TextView txtArticleTitle, txtUserName, txtSubscribe, txtTime, articleContentTxt, txtColumnThreadCount, txtTotalCommentCount;
    private CircleImageView imageAvatar;
    private ImageView imagePlus;
    private LinearLayout llayoutSubcribe, llayoutShareWechat, llayoutShareQQ, llayoutShareWechatMoment;
    /**
     * Lives in the header. Shown when the comment list is empty, and tapping it opens the comment
     * input addressed to the author.
     */
    private RelativeLayout llayoutEmptyView;
    /**
     * Null until the first receiveArticleInfo call that is not null. Header, toolbar and share
     * handlers all dereference it.
     */
    private ArticleDetailViewModel viewModel;
    private NineGridView nineGridView;
    private Button btnColumnSubscribe;
    private TextView relevantArticleTitleTxt; //关联文章标题
    private ImageView relevantArticlePictureImg; //关联文章图片
    private TextView relevantArticleSummaryTxt; //关联文章摘要
    private CircleImageView relevantUserAvatarImg; //关联文章用户头像
    private TextView relevantUserNameTxt; //关联文章用户姓名
    private ImageView relevantVipImg;
    /**
     * The accelerometer drives Jzvd's auto-fullscreen listener. Both objects are created in
     * onCreateSubView and must exist before onResume registers the listener.
     */
    SensorManager sensorManager;
    Jzvd.JZAutoFullscreenListener sensorEventListener = null;
    /**
     * Kept in a field so that repeated receiveArticleInfo calls (reloads) add the listener only
     * once.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    /**
     * Kept in a field for the same reason as offsetChangedListener: reloads call initArticleInfo
     * again, and this guard stops the title listener from being added more than once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener titleLayoutListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ng_article_detail;
    }


    @Override
    @InjectComponent("CommunityComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // A non-empty plain "extra_data" string wins. LPRouter.bind runs only when it is empty, so
        // in that case recommendPlace keeps "home" and needShowKeyboard stays false.
        String url = getIntent().getStringExtra("extra_data");
        if (!TextUtils.isEmpty(url)) {
            articleId = url;
        } else {
            LPRouter.bind(this);
        }

        // Lets the @Subscribe methods below receive events. The matching unregister call is in
        // onDestroy.
        RxBus.getDefault().register(this);

        setSupportActionBar(viewBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.actionBarBackArrow(this));
        // The action bar title is left empty because the page title and author rows are separate
        // views whose visibility is toggled by scrolling.
        getSupportActionBar().setTitle("");
        // Routes through onBackPressed so that a fullscreen video or an open reply box is dealt
        // with before the screen closes.
        viewBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 设置阴影
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(1f);
        }
        // Below API 23 the status bar colour is set explicitly through StatusBarCompat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.normetix_text_color_placeholder), true);
        }

        articleCommentAdapter = new NewNgArticleCommentAdapter();
        viewBinding.recyclerTest.setAdapter(articleCommentAdapter);
        viewBinding.recyclerTest.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Load more calls onLoadMoreRequested, which asks the presenter for the same article id
        // again.
        articleCommentAdapter.setOnLoadMoreListener(this);
        articleCommentAdapter.setEnableLoadMore(true);
        articleCommentAdapter.bindToRecyclerView(viewBinding.recyclerTest);
        // For the reply button, the toolbar is primed with the commenter's name, and the comment's
        // id is passed as both reply ids. The row position is used as an index into
        // viewModel.commentViewModels, which receiveArticleInfo sets to the list it hands the
        // adapter. Every other child click goes to the adapter's shared handler.
        articleCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.txt_reply) {
                    if (null != viewBinding.bottomToolBar) {
                        viewBinding.bottomToolBar.writeComment(viewModel.commentViewModels.get(position).userViewModel.userName, false);
                        viewBinding.bottomToolBar.setMasterReplyId(viewModel.commentViewModels.get(position).commentId, viewModel.commentViewModels.get(position).commentId, false);
                    }
                } else {
                    articleCommentAdapter.globalClickAction(view, position, articleCommentAdapter.getItem(position));
                }
            }
        });

        // Draws a 0.5 dp divider between rows in the divider colour.
        viewBinding.recyclerTest.addItemDecoration(new NormetixItemDecoration.Builder()
                .setContext(this)
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setColor(getResources().getColor(R.color.normetix_div_item))
                .setDeviderSpace(ValueUtil.dp2px(this, 0.5f))
                .build());

        // Runs only when the scroll state changes, not on every pixel. Position 0 is the header,
        // so while it is the first visible row the author row is shown and the page title hidden,
        // and the reverse once the header scrolls away.
        viewBinding.recyclerTest.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager mLayout = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = mLayout.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    viewBinding.txtPageTitle.setVisibility(View.INVISIBLE);
                    viewBinding.llayoutToolbarName.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.txtPageTitle.setVisibility(View.VISIBLE);
                    viewBinding.llayoutToolbarName.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Created here so that onResume, which runs later, can register the listener.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();

        // The header has to be in place before the article arrives, because initArticleInfo writes
        // into the header's views.
        initHeaderView();
        // Dismissed again in receiveArticleInfo, or in onStop if the screen is left first.
        showProgressText("加载中...", true);
        //加载文章详情
        presenter.loadArticleInfo(articleId);

        // Records a view of the article for the current user id.
        ArticleItemTool.getDefault().threadViewAdd(articleId, userInfo.getUserId());

        viewBinding.llayoutShare.setOnClickListener(view -> ActionShare());
        viewBinding.llayoutSubcribe.setOnClickListener(view -> ActionSubscribeUser());
        viewBinding.txtBack.setOnClickListener(view -> onBackPressed());

        // Sends the CLICK credit event once each time the screen is created.
        pushUserCreditEvent();
    }

    @Override
    public void onDestroy() {
        // Unregisters from RxBus so that events stop reaching this destroyed screen.
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // The listener is registered on every onResume and removed in onPause and here.
        sensorManager.unregisterListener(sensorEventListener);
        // Only when a player was configured; otherwise the global video reset is skipped.
        if (hasVideo) {
            NormetixVideoPlayer.resetAllVideos();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Restores the normal back arrow, which onPause replaces with the ngActionBarBackArrow
        // variant.
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.actionBarBackArrow(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the offset listener react again after a pause.
        isVisible = true;
        //适配深色背景下返回键颜色
        viewBinding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.normetix_div_item), PorterDuff.Mode.SRC_ATOP);

        // Registered on every resume at the normal sensor rate, so the video player can switch to
        // fullscreen as the device rotates.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the offset listener from changing toolbar views while the screen is paused.
        isVisible = false;
        sensorManager.unregisterListener(sensorEventListener);
        //适配深色背景下返回键颜色
        getSupportActionBar().setHomeAsUpIndicator(UIUtil.ngActionBarBackArrow(this, false));

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears any progress text still showing, for example when the user leaves before the
        // article or an upload has finished.
        dismissProgressText();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press, for example to
        // leave fullscreen. In that case nothing else happens here.
        if (!Jzvd.backPress()) {
            //如果列表有展开回复框，先收起
            if (viewBinding.bottomToolBar.isShowing()) {
                // The first back press only collapses the open reply box, and the next one leaves
                // the screen.
                viewBinding.bottomToolBar.backToInitial();
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void noMoreData() {
        // Tells the adapter there are no more pages. The false argument keeps the end-of-list
        // footer visible rather than removing it.
        articleCommentAdapter.loadMoreEnd(false);

    }

    @Override
    public void receiveData(ArticleDetailViewModel viewModel) {

    }

    @Override
    public void receiveDataError(String errorMessage) {
        // Marks the pending load-more as failed, so the adapter leaves its loading state.
        showToast(errorMessage);
        articleCommentAdapter.loadMoreFail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is the image preview started by checkSelectedImage, and result 300 with an
        // "image" list is what this code expects back. A non-empty list uploads its first path,
        // while an empty list means the image was removed, so the toolbar's attached image is
        // cleared.
        if (requestCode == 200 && resultCode == 300 && data != null) {
            List<PostArticleSelectImageModel> imageList = (List<PostArticleSelectImageModel>) data.getSerializableExtra("image");
            if (Utility.listHasElement(imageList)) {
                uploadImage(imageList.get(0).imagePath);
            } else {
                if (null != viewBinding.bottomToolBar && viewBinding.bottomToolBar.isShowing()) {
                    viewBinding.bottomToolBar.resetUploadImage();
                }
            }
        }
    }

    @Override
    public void articleClickLike(SimpleViewModel resultViewModel, int operation) {
        // Updates the toolbar like icon from the operation (1 means liked), then broadcasts the
        // thread id and operation so article lists can update their praise state.
        viewBinding.bottomToolBar.setThreadIsLike(operation == 1);
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("threadId", articleId);
        objectHashMap.put("operation", operation);
        RxBus.getDefault().post("farm_example_refresh_list_praise_status", objectHashMap);
    }

    @Override
    public void receiveCommentList(List<ArticleCommentViewModel> commentList) {
        // Appends one page of comments and re-enables load more for the next page.
        articleCommentAdapter.addData(commentList);
        articleCommentAdapter.loadMoreComplete();
        articleCommentAdapter.setEnableLoadMore(true);
    }

    @Override
    public void receiveArticleInfo(ArticleDetailViewModel articleInfo, List<ArticleCommentViewModel> commentList) {
        // The progress text is dismissed first so that it also goes away on failure. A null result
        // shows a toast and leaves viewModel unchanged, which is still null after a failed first
        // load.
        dismissProgressText();

        if (null == articleInfo) {
            showToast("获取失败");
            return;
        }

        viewModel = articleInfo;
        // Stores the comments in the view model because the reply click handler indexes into this
        // list by row position.
        viewModel.commentViewModels = commentList;

        // Needs viewModel set, which the two lines above ensure.
        initArticleInfo();

        // Seeds the bottom toolbar with the thread id, the collect and like state, and the author
        // name as the default reply target.
        viewBinding.bottomToolBar.hideCollectIcon();
        viewBinding.bottomToolBar.setThreadId(articleInfo.articleID);
        viewBinding.bottomToolBar.setThreadCollectStatus(articleInfo.communityViewModel.isCollect);
        viewBinding.bottomToolBar.setThreadIsLike(articleInfo.communityViewModel.isLike);
        viewBinding.bottomToolBar.setReplyInfo(articleInfo.userViewModel.userName, true);

        // setNewData replaces the rows, so a reload does not duplicate comments that are already
        // shown.
        articleCommentAdapter.setNewData(commentList);
        articleCommentAdapter.loadMoreComplete();
        articleCommentAdapter.setEnableLoadMore(true);
        // With no comments, the empty view is shown, and if the caller asked for the keyboard the
        // comment input opens at once.
        if (!Utility.listHasElement(commentList)) {
            if (null != llayoutEmptyView) {
                llayoutEmptyView.setVisibility(View.VISIBLE);
            }
            if (needShowKeyboard) {
                viewBinding.bottomToolBar.writeComment(viewModel.userViewModel.userName, true);
            }
        } else {
            if (null != llayoutEmptyView) {
                llayoutEmptyView.setVisibility(View.GONE);
            }
            if (needShowKeyboard && isFirstLoadData) {
                // Collapses the app bar and scrolls to adapter position 1, the first comment after
                // the header. Its offset is minus the header height plus the app bar height minus
                // 10 dp. For example, a 1500 px header, a 400 px app bar and 10 dp = 30 px give an
                // offset of -1130.
                viewBinding.appBarLayout.setExpanded(false);
                ((LinearLayoutManager) viewBinding.recyclerTest.getLayoutManager()).scrollToPositionWithOffset(1, -headerView.getHeight() + viewBinding.appBarLayout.getHeight() - UIUtil.dip2pixel(this, 10));
                isFirstLoadData = false;
            }
        }

        // The listener is added on the first receiveArticleInfo call only. A vertical offset at or below
        // -marginTop counts as scrolled past the title card. For example, with marginTop = 72 px,
        // an offset of -72 hides the back text and shows the author name in the toolbar.
        if (offsetChangedListener == null) {
        offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offsets reported while paused are ignored; the next offset change after onResume
                // brings the toolbar back in step.
                if (!isVisible) {
                    return;
                }

                if (verticalOffset <= -marginTop) {
                    viewBinding.txtBack.setVisibility(View.INVISIBLE);
                    viewBinding.llayoutToolbarName.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.txtBack.setVisibility(View.VISIBLE);
                    viewBinding.llayoutToolbarName.setVisibility(View.GONE);
                }
            }
        };
        viewBinding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        }

        // Reports the read with a display name for the entry place and whether that place counts
        // as a recommendation. For example, "messagebox" maps to its name but is not a
        // recommendation, and an unknown place maps to "".
        SensorEventTool.getDefault().readFeed(viewModel, transformThreadPlaceName(recommendPlace), threadIsRecommend());

        // 更新本地阅读状态
        if (!userInfo.isGuest()) {
            // Guests get no history entry. Signed-in users get one record of type 6 holding the
            // title, the cover image, the article id and the current time, saved as a
            // single-element list.
            List<ReadHistoryDBModel> readHistoryDBModels = new ArrayList<>();
            ReadHistoryDBModel readHistoryDBModel = new ReadHistoryDBModel();
            readHistoryDBModel.realmSet$userId( userInfo.getUserId());
            readHistoryDBModel.realmSet$type( 6);
            readHistoryDBModel.realmSet$title( articleInfo.articleTitle);
            readHistoryDBModel.realmSet$readTime( System.currentTimeMillis());
            readHistoryDBModel.realmSet$pictureUrl( articleInfo.threadCoverImg);
            readHistoryDBModel.realmSet$itemId( articleInfo.articleID);
            readHistoryDBModel.realmSet$subTitleType( "readHistory");
            readHistoryDBModels.add(readHistoryDBModel);
            ReadHistoryDBFactory.saveReadHistory(readHistoryDBModels);
        }

    }

    @Override
    public void commentClickLike(SimpleViewModel resultViewModel) {
        // On failure only the server message is shown. On success the like is flipped locally
        // instead of reloading. For example, isLike false with likeCount 4 becomes isLike true
        // with likeCount 5, and the comment's stored position is redrawn.
        if (!resultViewModel.isSuccess) {
            showToast(resultViewModel.message);
        } else {
            if (null == currentArticleComment) {
                return;
            }

            if (!currentArticleComment.isLike) {
                currentArticleComment.likeCount++;
            } else {
                currentArticleComment.likeCount--;
            }
            currentArticleComment.isLike = !currentArticleComment.isLike;
            articleCommentAdapter.notifyItemChanged(currentArticleComment.postion);
        }
    }

    @Override
    public void subscribeUserOperateSuccess(int operation) {
        // Only following (operation 1) shows a toast; unfollowing is silent.
        if (operation == 1) {
            showToast("关注用户成功");
        }
        //更新界面上关注状态
        refreshSubscribeUI(operation);  // 本地关注状态
        //通知列表刷新关注状态
        CommunityArticleRecyclerViewModel viewBean = new CommunityArticleRecyclerViewModel();
        // Posts only the author's user id, so every list item by that user can refresh its follow
        // state.
        viewBean.userID = viewModel.userViewModel.userId; // 刷新所有被关注用户
        RxBus.getDefault().post("community_user_subscribe", viewBean);

        // isConcern flips only here, after success. On failure it still holds the old state, which
        // is what the failure handler redraws from.
        viewModel.isConcern = !viewModel.isConcern;
    }

    @Override
    public void subscribeUserOperateFailed(int operation, String errorMessage) {
        // Redraws the follow button from the unchanged isConcern, undoing any optimistic change to
        // the button.
        showToast("关注用户失败");
        //恢复界面上关注状态
        refreshSubscribeUI(viewModel.isConcern ? 1 : 0);
    }

    @Override
    public void threadVideoFavoriteSuccess(int operation) {
        //更新界面图标状态
        viewBinding.bottomToolBar.setThreadCollectStatus(operation == 1);
        // The collect icon always follows the operation, but the HUD appears only when an item is
        // collected, not when it is removed.
        if (operation == 1) {
            showHUD("收藏成功", 1);
        }
    }

    @Subscribe(tags = {@Tag("community_article_comment_comment")}, thread = EventThread.MAIN_THREAD)
    public void replyComment(ArticleCommentViewModel articleCommentViewModel) {

    }

    @Subscribe(tags = {@Tag("video_send_comment_success")}, thread = EventThread.MAIN_THREAD)
    public void postCommentSuccess(HashMap<String, Object> hashMap) {
        // A non-null map means the comment was posted. It earns a REVIEW credit event with the
        // same info type as the CLICK event, shows the success banner, and reloads the article
        // 1500 ms after the fade-in ends so the new comment appears.
        if (hashMap != null) {
            // 发布评论加积分
            UserCreditTool.getDefault().pushUserCreditEvent(new UserCreditEventViewModel.Builder()
                    .setEventCode("REVIEW")
                    .setInfoType(180)
                    .setInfoId(articleId)
                    .build());

            viewBinding.txtToastTips.setVisibility(View.VISIBLE);
            viewBinding.txtToastTips.setBackgroundColor(getResources().getColor(R.color.normetix_ng_post_comment_success));
            viewBinding.txtToastTips.setText("评论发布成功");
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_center_fade_in);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewBinding.txtToastTips.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewBinding.txtToastTips.setVisibility(View.GONE);
                            presenter.reloadArticleInfo(articleId);
                        }
                    }, 1500);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Clearing first restarts the fade-in if an earlier banner animation is still running.
            viewBinding.txtToastTips.clearAnimation();
            viewBinding.txtToastTips.startAnimation(animation);
        }
        // 向回复列表发消息更新评论数
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // Posted even when the map is null, with extra_type then set to null, so reply lists can
        // update their comment count.
        objectHashMap.put("extra_data", articleId);
        objectHashMap.put("extra_type", hashMap == null ? null : hashMap.get("extra_type"));
        RxBus.getDefault().post("update_list_comment_count", objectHashMap);
    }

    @Subscribe(tags = {@Tag("delete_article_comment_success")}, thread = EventThread.MAIN_THREAD)
    public void deleteArticleCommentSuccess(String message) {
        // Only the exact message "success" triggers the banner. Any other or empty message is
        // ignored.
        if (!TextUtils.isEmpty(message) && message.equals("success")) {
            viewBinding.txtToastTips.setVisibility(View.VISIBLE);
            viewBinding.txtToastTips.setBackgroundColor(getResources().getColor(R.color.normetix_colorPrimary));
            viewBinding.txtToastTips.setText("评论已删除");
            // The empty view comes back once the adapter holds no comment rows. The banner hides
            // 1000 ms after its fade-in, and unlike posting, no reload is started here.
            if (articleCommentAdapter.getData().size() == 0 && null != llayoutEmptyView) {
                llayoutEmptyView.setVisibility(View.VISIBLE);
            }

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_center_fade_in);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewBinding.txtToastTips.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewBinding.txtToastTips.setVisibility(View.GONE);
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            viewBinding.txtToastTips.clearAnimation();
            viewBinding.txtToastTips.startAnimation(animation);
        }
    }

    @Subscribe(tags = {@Tag("community_article_comment_praise")}, thread = EventThread.MAIN_THREAD)
    public void praiseComment(ArticleCommentViewModel articleCommentViewModel) {
        // Stored before the presenter call so that commentClickLike can apply the result to this
        // comment.
        this.currentArticleComment = articleCommentViewModel;
        //点赞评论
        userPraiseComment(articleCommentViewModel);
    }

    /**
     * A status of "1" means already collected, so 0 (remove) is requested; any other value
     * requests 1. The string must not be null, because equals is called on it.
     */
    @Subscribe(tags = {@Tag("video_favorite")}, thread = EventThread.MAIN_THREAD)
    public void userCollectVideo(String collectStatus) {
        //用户收藏文章
        presenter.articleCollect(articleId, collectStatus.equals("1") ? 0 : 1);

    }

    @Subscribe(tags = {@Tag("community_article_click_like")}, thread = EventThread.MAIN_THREAD)
    public void userArticleClickLike(HashMap<String, Object> hashMap) {
        if (null != hashMap) {
            // String.valueOf turns a missing key into the text "null". A missing like status
            // therefore counts as not liked and requests 1. An extra_code of "THREAD" likes the
            // article, and anything else likes the comment whose id is in extra_id.
            String articleCode = String.valueOf(hashMap.get("extra_id"));
            String likeStatus = String.valueOf(hashMap.get("extra_data"));
            String extraCode = String.valueOf(hashMap.get("extra_code"));
            if (TextUtils.equals(extraCode, "THREAD")) {
                //点赞文章
                presenter.articleLike(articleCode, likeStatus.equals("1") ? 0 : 1);
            } else {
                //点赞评论
                presenter.commentLike(articleCode, likeStatus.equals("1") ? 0 : 1);
            }
        }
    }

    @Subscribe(tags = {@Tag("user_info_query_success")}, thread = EventThread.MAIN_THREAD)
    public void userInfoQuerySuccess(UserInfoModel userInfoModel) {
        //用户信息更新后重新加载文章详情
        if (userInfoModel != null) {
            // Empties the list at once, so comments loaded under the previous user's state do not
            // stay on screen until the reload answers.
            articleCommentAdapter.getData().clear();
            articleCommentAdapter.notifyDataSetChanged();
            presenter.reloadArticleInfo(articleId);
        }
    }

    @CheckLogin
    private void userPraiseComment(ArticleCommentViewModel articleCommentViewModel) {
        // Requests 0 (unlike) when the comment is already liked and 1 otherwise.
        presenter.commentLike(articleCommentViewModel.commentId, articleCommentViewModel.isLike ? 0 : 1);
    }

    /**
     * 跳转至专题详情页面
     */
    private void jumpToTopicDetail(SNSTopicItemViewModel subjectInfo) {
        // Hands the whole topic model to the routed topic screen under "extra_data".
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("extra_data", subjectInfo);
        LPRouter.go(this, "farm_example_topic_detail", objectHashMap);
    }

    /**
     * 上报浏览文章的积分事件
     */
    private void pushUserCreditEvent() {
        // Uses the same info type 180 as the REVIEW event in postCommentSuccess, with the article
        // id as the info id.
        UserCreditTool.getDefault().pushUserCreditEvent(new UserCreditEventViewModel.Builder()
                .setEventCode("CLICK")
                .setInfoType(180)
                .setInfoId(articleId)
                .build());
    }

    @Subscribe(tags = {@Tag("upload_comment_image")}, thread = EventThread.MAIN_THREAD)
    public void uploadCommentImage(String message) {
        // Acts only while the app's current activity is this screen, so an upload request posted
        // while another screen is on top does not open the picker here.
        if (!TextUtils.isEmpty(message) && NormetixApp.getCurrentActivity() instanceof NgArticleDetailActivity) {
            PermissionTool.requestAddImgPermission(NgArticleDetailActivity.this, new PermissionTool.PermissionToolListner() {
                @Override
                public void getPermissionSuccess() {
                    selectImage();
                }

                @Override
                public void getPermissionFailed() {
                    showHUD("请授权拍摄及查看相册权限", -1);
                }

            });
        }
    }

    private void selectImage() {
        // Single choice with a camera entry in a three-column grid. Only the first returned file
        // is uploaded, and an empty result does nothing.
        Album.image(NgArticleDetailActivity.this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .widget(Widget.newLightBuilder(NgArticleDetailActivity.this)
                        .title("选择图片")
                        .statusBarColor(getResources().getColor(R.color.normetix_bg_content))
                        .toolBarColor(getResources().getColor(R.color.normetix_bg_content))
                        .mediaItemCheckSelector(getResources().getColor(R.color.normetix_bg_content), getResources().getColor(R.color.normetix_colorPrimary))
                        .bucketItemCheckSelector(getResources().getColor(R.color.normetix_text_color_title), getResources().getColor(R.color.normetix_colorPrimary))
                        .buttonStyle(Widget.ButtonStyle.newLightBuilder(NgArticleDetailActivity.this)
                                .setButtonSelector(getResources().getColor(R.color.normetix_colorPrimary), getResources().getColor(R.color.normetix_colorPrimary))
                                .build())
                        .build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (Utility.listHasElement(result)) {
                            uploadImage(result.get(0).getPath());
                        }

                    }
                })
                .start();
    }

    public void uploadImage(String path) {
        // The progress text stays until one of the upload callbacks below dismisses it.
        showProgressText("正在上传图片", false);
        CloudServiceTool.getDefault().uploadImage(path, false, new AliYunOssUtil.UploadFileListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String imagePath, String objectKey) {
                // Callback work is posted to the toolbar view so that the views are changed on the
                // UI thread. The toolbar keeps the returned image path for sending, and the local
                // path for its preview.
                viewBinding.bottomToolBar.post(() -> {
                    dismissProgressText();
                    viewBinding.bottomToolBar.setUploadImagePath(imagePath);
                    viewBinding.bottomToolBar.refreshUploadImage(path);
                });

            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure the progress text is dismissed and a generic failure toast is shown;
                // the toolbar's image state is left as it was.
                viewBinding.bottomToolBar.post(() -> {
                    dismissProgressText();
                    showToast(getString(R.string.toast_action_failed));
                });
            }
        });
    }

    @Subscribe(tags = {@Tag("post_comment_check_image")}, thread = EventThread.MAIN_THREAD)
    public void checkSelectedImage(String imagePath) {
        // Wraps the single path in the list format the preview screen reads, and opens it at index
        // 0 with request code 200. The result is handled in onActivityResult.
        if (!TextUtils.isEmpty(imagePath)) {
            List<PostArticleSelectImageModel> imageList = new ArrayList<>();
            PostArticleSelectImageModel selectImageModel = new PostArticleSelectImageModel();
            selectImageModel.imagePath = imagePath;
            imageList.add(selectImageModel);

            Intent intent = new Intent();
            intent.putExtra("image", (Serializable) imageList);
            intent.putExtra("position", 0);
            intent.setClass(NgArticleDetailActivity.this, PicturePreviewActivity.class);
            startActivityForResult(intent, 200);
        }
    }

    @Subscribe(tags = {@Tag("delete_comment_success")}, thread = EventThread.MAIN_THREAD)
    public void deleteCommentSuccess(String commentId) {
        // Waits 1500 ms before reloading so the deletion can settle; an empty id triggers nothing.
        if (!TextUtils.isEmpty(commentId)) {
            viewBinding.bottomToolBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.reloadArticleInfo(articleId);
                }
            }, 1500);
        }

    }

    private void initHeaderView() {
        // Inflated with no parent, so its layout parameters are set here to full width and
        // wrap-content height.
        headerView = LayoutInflater.from(this).inflate(R.layout.ng_header_article_detail, null);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        articleCommentAdapter.addHeaderView(headerView);

        txtArticleTitle = headerView.findViewById(R.id.txt_article_title);
        txtUserName = headerView.findViewById(R.id.txt_user_name);
        txtTime = headerView.findViewById(R.id.txt_time);
        articleContentTxt = headerView.findViewById(R.id.txt_article_content);
        imageAvatar = headerView.findViewById(R.id.image_avatar);
        llayoutSubcribe = headerView.findViewById(R.id.llayout_subcribe);
        llayoutShareWechat = headerView.findViewById(R.id.llayout_wechat);
        llayoutShareQQ = headerView.findViewById(R.id.llayout_qq);
        llayoutShareWechatMoment = headerView.findViewById(R.id.llayout_wechat_moment);
        llayoutEmptyView = headerView.findViewById(R.id.llayout_empty_view);
        imagePlus = headerView.findViewById(R.id.image_plus);
        txtSubscribe = headerView.findViewById(R.id.txt_subscribe);
        nineGridView = headerView.findViewById(R.id.nine_grid_view);
        btnColumnSubscribe = headerView.findViewById(R.id.btn_column_subscribe);
        txtColumnThreadCount = headerView.findViewById(R.id.txt_subscribe_count);
        txtTotalCommentCount = headerView.findViewById(R.id.txt_total_comment_count);

        //关联文章相关控件
        relevantArticleTitleTxt = headerView.findViewById(R.id.txt_relevant_article_title);
        relevantArticlePictureImg = headerView.findViewById(R.id.img_relevant_article_picture);
        relevantArticleSummaryTxt = headerView.findViewById(R.id.txt_relevant_article_summary);
        relevantUserAvatarImg = headerView.findViewById(R.id.img_relevant_user_avatar);
        relevantUserNameTxt = headerView.findViewById(R.id.txt_relevant_user_name);
        relevantVipImg = headerView.findViewById(R.id.img_relevant_vip);

        // The share type numbers passed here are the same ones the share dialog's menu tags are
        // translated to in ActionShare.
        llayoutShareWechat.setOnClickListener(view -> shareArticleToSNS(0));
        llayoutShareQQ.setOnClickListener(view -> shareArticleToSNS(2));
        llayoutShareWechatMoment.setOnClickListener(view -> shareArticleToSNS(1));
        // Relies on viewModel, which receiveArticleInfo sets before it makes this view visible.
        llayoutEmptyView.setOnClickListener(view -> {
            viewBinding.bottomToolBar.writeComment(viewModel.userViewModel.userName, true);
        });


    }

    private void initArticleInfo() {
        // The author's name, avatar and VIP icon are shown in three places each: the large author
        // row, the top row and the collapsed toolbar row. Each place that is clickable opens the
        // same user profile.
        viewBinding.txtUserName.setText(viewModel.userViewModel.userName);
        viewBinding.txtTopUserName.setText(viewModel.userViewModel.userName);
        viewBinding.toolbarName.setText(viewModel.userViewModel.userName);
        // Shows the server's total comment count, not the number of rows loaded so far.
        txtTotalCommentCount.setText(viewModel.commentTotalCount + "条评论");
        txtTime.setText(viewModel.getArticlePublishDate());
        ImageUtil.showUserAvatar(NgArticleDetailActivity.this, viewBinding.imgUserAvatar, viewModel.userViewModel.avatarUrl);
        ImageUtil.showUserAvatar(NgArticleDetailActivity.this, viewBinding.imageUserAvatar, viewModel.userViewModel.avatarUrl);
        ImageUtil.showUserAvatar(NgArticleDetailActivity.this, viewBinding.toolbarAvatar, viewModel.userViewModel.avatarUrl);
        ArticleItemTool.getDefault().setHtmlText(articleContentTxt, viewModel.articleContent, false, false, true, false, "");

        //用户vip用户认证相应图标
        ArticleItemTool.getDefault().configUserVIPiCon(viewModel.userViewModel.userType, viewBinding.imgVip);
        ArticleItemTool.getDefault().configUserVIPiCon(viewModel.userViewModel.userType, viewBinding.imageTopVip);
        ArticleItemTool.getDefault().configUserVIPiCon(viewModel.userViewModel.userType, viewBinding.toolbarVip);

        viewBinding.imageUserAvatar.setOnClickListener(v -> {
            ArticleItemTool.getDefault().showUserInfoView(NgArticleDetailActivity.this, viewModel.userViewModel.userId);
        });

        viewBinding.txtTopUserName.setOnClickListener(v -> {
            ArticleItemTool.getDefault().showUserInfoView(NgArticleDetailActivity.this, viewModel.userViewModel.userId);
        });

        viewBinding.llayoutToolbarName.setOnClickListener(v -> {
            ArticleItemTool.getDefault().showUserInfoView(NgArticleDetailActivity.this, viewModel.userViewModel.userId);
        });

        //显示专栏信息
        if (viewModel.topicInfo.subjectId != 0) {
            headerView.findViewById(R.id.llayout_coloumn).setVisibility(View.VISIBLE);
            ImageView imgColumn = headerView.findViewById(R.id.image_column);
            TextView txtColumn = headerView.findViewById(R.id.txt_column_name);
            ImageUtil.showImage(NgArticleDetailActivity.this, imgColumn, viewModel.topicInfo.iconUrl);
            txtColumn.setText(viewModel.topicInfo.subjectName);
            txtColumnThreadCount.setText(viewModel.topicInfo.favoriteCountInUI + " 人订阅");
            // A subscribed topic offers "go and look", while an unsubscribed one offers
            // "subscribe". topicSubscribeAction makes the same choice when the button is tapped.
            if (viewModel.topicInfo.hasSubscribed) {
                btnColumnSubscribe.setText("去看看");
            } else {
                btnColumnSubscribe.setText("订阅");
            }

            btnColumnSubscribe.setOnClickListener(v -> {
                topicSubscribeAction(viewModel);
            });

            headerView.findViewById(R.id.llayout_coloumn).setOnClickListener(v -> {
                jumpToTopicDetail(viewModel.topicInfo);
            });

        } else {
            headerView.findViewById(R.id.llayout_coloumn).setVisibility(View.GONE);
        }

        //显示文章图片
        if (Utility.listHasElement(viewModel.threadImgList)) {
            // Each image URL is used as both the thumbnail and the full-size image for the
            // tap-to-preview grid.
            List<ImageInfo> imageInfo = new ArrayList<>();
            for (String url : viewModel.threadImgList
                    ) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
            nineGridView.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
            nineGridView.setVisibility(View.VISIBLE);
        } else {
            nineGridView.setVisibility(View.GONE);
        }

        //无关联文章时显示文章视频，否则显示关联文章视频
        if (viewModel.relevantArticle == null) {
            // 显示视频
            if (!TextUtils.isEmpty(viewModel.videoUrl)) {
                //显示视频布局
                headerView.findViewById(R.id.video).setVisibility(View.VISIBLE);
                // This branch is taken only when there is no related article; the article's own
                // video then fills the main player, and the related-article video views are left
                // as they are.
                headerView.findViewById(R.id.txt_video_title).setVisibility(View.VISIBLE);
                //显示视频标题
                TextView txtVideoTitle = headerView.findViewById(R.id.txt_video_title);
                txtVideoTitle.setText(viewModel.videoTitle);
                //设置视频播放器及其参数
                NormetixVideoPlayer videoPlayer = headerView.findViewById(R.id.video_player);
                videoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.showImage(NgArticleDetailActivity.this, videoPlayer.thumbImageView, viewModel.videoImage);
                videoPlayer.setUp(viewModel.videoUrl, "", 0);
                hasVideo = true;
            } else {
                headerView.findViewById(R.id.video).setVisibility(View.GONE);
                headerView.findViewById(R.id.txt_video_title).setVisibility(View.GONE);
            }
        } else {
            // With a related article, only its video is shown, in the separate related player, and
            // the main player is not configured.
            if (!TextUtils.isEmpty(viewModel.relevantArticle.videoUrl)) {
                //显示视频布局
                headerView.findViewById(R.id.video_relevant).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.txt_video_title_relevant).setVisibility(View.VISIBLE);
                //显示视频标题
                TextView txtVideoTitleRelevant = headerView.findViewById(R.id.txt_video_title_relevant);
                txtVideoTitleRelevant.setText(viewModel.relevantArticle.videoTitle);

                //设置视频播放器及其参数
                NormetixVideoPlayer videoPlayer = headerView.findViewById(R.id.video_player_relevant);
                videoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                ImageUtil.showImage(NgArticleDetailActivity.this, videoPlayer.thumbImageView, viewModel.relevantArticle.videoImage);
                videoPlayer.setUp(viewModel.relevantArticle.videoUrl, "", 0);
                hasVideo = true;

            } else {
                headerView.findViewById(R.id.video_relevant).setVisibility(View.GONE);
                headerView.findViewById(R.id.txt_video_title_relevant).setVisibility(View.GONE);
            }
        }

        // With an empty title, the title view's height and bottom margin are set to 0, and the
        // scroll threshold falls back to 24 dp, which is 72 px at density 3. Otherwise the
        // threshold is the card's current top.
        viewBinding.txtArticleTitle.setText(viewModel.articleTitle);
        viewBinding.txtTime.setText(viewModel.getArticlePublishDate());
        if (TextUtils.isEmpty(viewModel.articleTitle)) {
            RelativeLayout.LayoutParams txtArticleTitleParam = (RelativeLayout.LayoutParams) viewBinding.txtArticleTitle.getLayoutParams();
            txtArticleTitleParam.height = 0;
            txtArticleTitleParam.bottomMargin = 0;
            marginTop = UIUtil.dip2pixel(this, 24);
        } else {
            marginTop = viewBinding.cardview.getTop();
        }

        // The title listener is added only on the first call, because initArticleInfo runs again
        // on every reload.
        ViewTreeObserver vto = viewBinding.txtArticleTitle.getViewTreeObserver();
        if (titleLayoutListener == null) {
        titleLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lineCount = viewBinding.txtArticleTitle.getLineCount();
                titleLineCount = lineCount;
            }
        };
        vto.addOnGlobalLayoutListener(titleLayoutListener);
        }

        // Draws the follow button from the server's follow flag on each load.
        refreshSubscribeUI(viewModel.isConcern ? 1 : 0);

        //显示关联文章
        if (viewModel.relevantArticle == null) {
            headerView.findViewById(R.id.llayout_relevant).setVisibility(View.GONE);

        } else {
            // A related article that cannot be viewed hides the related card and shows the
            // placeholder block instead.
            if (viewModel.relevantArticle.isVisible) {
                headerView.findViewById(R.id.llayout_relevant).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.rlayout_invisible_info).setVisibility(View.GONE);
                relevantArticleTitleTxt.setText(viewModel.relevantArticle.title);
                if (TextUtils.isEmpty(viewModel.relevantArticle.pictureUrl)) {
                    relevantArticlePictureImg.setVisibility(View.GONE);
                } else {
                    relevantArticlePictureImg.setVisibility(View.VISIBLE);
                    // Keeps a 336:252 (4:3) box across the screen width minus 24 dp. For example,
                    // 1080 px minus 72 px gives 1008, and 1008 * 252 / 336 = 756 px. Multiplying
                    // before dividing keeps the integer result exact.
                    int height = (UIUtil.getDisplayWidth(this) - UIUtil.dip2pixel(this, 24)) * 252 / 336;
                    ViewGroup.LayoutParams layoutParams = relevantArticlePictureImg.getLayoutParams();
                    layoutParams.height = height;
                    relevantArticlePictureImg.setLayoutParams(layoutParams);
                    ImageUtil.showLargeImage(NgArticleDetailActivity.this, relevantArticlePictureImg, viewModel.relevantArticle.pictureUrl);
                }
                ArticleItemTool.getDefault().setHtmlText(relevantArticleSummaryTxt, viewModel.relevantArticle.content, true, true, true, true, "");
                ImageUtil.showUserAvatar(NgArticleDetailActivity.this, relevantUserAvatarImg, viewModel.relevantArticle.userAvatarUrl);
                relevantUserNameTxt.setText(viewModel.relevantArticle.userName);

                //用户vip用户认证相应图标
                ArticleItemTool.getDefault().configUserVIPiCon(viewModel.relevantArticle.userType, relevantVipImg);

            } else {
                headerView.findViewById(R.id.llayout_relevant).setVisibility(View.GONE);
                headerView.findViewById(R.id.rlayout_invisible_info).setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean threadIsRecommend() {
        // Five places count as recommendations. "messagebox" and any unknown place do not.
        return recommendPlace.equals("home") ||
                recommendPlace.equals("banner") ||
                recommendPlace.equals("topic") ||
                recommendPlace.equals("society") ||
                recommendPlace.equals("farm_example");

    }

    /**
     * Returns "" for any place not listed. The place must not be null, because a switch on a null
     * String throws.
     */
    private String transformThreadPlaceName(String place) {
        String threadPlace = "";
        switch (place) {
            case "topic":
                threadPlace = "专题";
                break;
            case "home":
                threadPlace = "首页";
                break;
            case "banner":
                threadPlace = "轮播图";
                break;
            case "society":
                threadPlace = "社区";
                break;
            case "messagebox":
                threadPlace = "消息盒子";
                break;
            case "farm_example":
                threadPlace = "示范秀";
                break;
        }
        return threadPlace;
    }

    /**
     * 初始化弹窗底部按钮
     */
    private LinearLayout initDialogPlusFooterView() {
        // Builds a 50 dp footer holding a 1 dp divider and a centred cancel label. ActionShare
        // makes a tap anywhere on it dismiss the dialog.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 50)));
        linearLayout.setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView txtCancel = new TextView(this);
        txtCancel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 50)));
        txtCancel.setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
        txtCancel.setGravity(Gravity.CENTER);
        txtCancel.setText("取消");
        txtCancel.setTextColor(getResources().getColor(R.color.normetix_text_color_content));

        View viewHorLine = new View(this);
        viewHorLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 1)));
        viewHorLine.setBackgroundColor(getResources().getColor(R.color.normetix_div_item));
        linearLayout.addView(viewHorLine);
        linearLayout.addView(txtCancel);
        return linearLayout;
    }

    /**
     * 分享弹窗header view
     */
    private View initShareDialogHeaderView() {
        // Inflated without a parent; DialogPlus places it above the share grid.
        return LayoutInflater.from(this).inflate(R.layout.view_article_share_header_view, null);
    }

    /**
     * 关注用户
     */
    @CheckLogin
    private void ActionSubscribeUser() {
        // Requests 0 (unfollow) when the author is already followed and 1 otherwise, passing the
        // current user's id and the author's id.
        presenter.subscribeUser(userInfo.getUserId(), viewModel.userViewModel.userId, viewModel.isConcern ? 0 : 1);
    }

    /**
     * 点击分享按钮
     */
    private void ActionShare() {
        // Shows the share menu as a two-column grid anchored at the bottom. Menu tags are
        // translated to share types: 1→1, 2→0, 3→2, 4→3. Any other tag shares nothing, but the
        // dialog still closes.
        final List<PopMenuItem> popMenuList = ArticleItemTool.getDefault().buildArticleSharePopMenuItem(this);
        LinearLayout footerLayout = initDialogPlusFooterView();
        View shareHeaderView = initShareDialogHeaderView();
        DialogPlus shareDialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new GridHolder(2))
                .setGravity(Gravity.BOTTOM)
                .setAdapter(new CommunityPostAdapter(this, popMenuList))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        switch (popMenuList.get(position).getTag()) {
                            case 1:
                                shareArticleToSNS(1);
                                break;
                            case 2:
                                shareArticleToSNS(0);
                                break;
                            case 3:
                                shareArticleToSNS(2);
                                break;
                            case 4:
                                shareArticleToSNS(3);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .setFooter(footerLayout)
                .setHeader(shareHeaderView)
                .create();
        shareDialogPlus.show();

        // The dismiss listener is attached after create because it needs the built dialog.
        footerLayout.setOnClickListener(v -> shareDialogPlus.dismiss());

    }

    /**
     * 文章分享
     */
    private void shareArticleToSNS(int shareType) {
        // Passes the share type as a string, together with the whole view model as the share
        // content.
        SNSArticleShareTool.getDefault().shareToSNS(this, String.valueOf(shareType), viewModel);
    }

    /**
     * 刷新关注状态UI
     */
    private void refreshSubscribeUI(int operation) {
        // Operation 1 draws the "followed" state with a grey tick and muted text. Any other value
        // draws the "follow" state with a plus icon.
        if (operation == 1) {
            viewBinding.imagePlus.setImageDrawable(getResources().getDrawable(R.drawable.icon_tick_gray));
            viewBinding.txtSubscribe.setText("已关注");
            viewBinding.txtSubscribe.setTextColor(getResources().getColor(R.color.statistic_color_text_50));
        } else {
            viewBinding.imagePlus.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_black));
            viewBinding.txtSubscribe.setText("关注");
            viewBinding.txtSubscribe.setTextColor(getResources().getColor(R.color.normetix_text_color_title));
        }
    }

    private void topicSubscribeAction(ArticleDetailViewModel viewModel) {
        // A topic already subscribed opens the topic page; otherwise a subscribe is started.
        if (viewModel.topicInfo.hasSubscribed) { // 已订阅直接跳转
            jumpToTopicDetail(viewModel.topicInfo);
        } else {
            topicSubscribe(viewModel.topicInfo);
        }
    }

    /**
     * 订阅专题
     */
    @CheckLogin
    private void topicSubscribe(SNSTopicItemViewModel topicItemViewModel) {
        // Switches the button text at once and posts the topic on RxBus; this method sends no
        // presenter request.
        btnColumnSubscribe.setText("去看看");

        CommunityArticleRecyclerViewModel viewBean = new CommunityArticleRecyclerViewModel();
        viewBean.topicInfo = topicItemViewModel;
        RxBus.getDefault().post("farm_example_subscribe_topic", viewBean);
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging makes the same presenter call as the first load, with the same article id;
        // nothing on this screen tracks a page number.
        presenter.loadArticleInfo(articleId);
    }

}
