/*
 * Shows one video thread with its comment list. onCreateSubView binds the routing extras,
 * registers on the RxBus, builds the comment list with a header and an embedded player, then asks
 * the presenter to load the thread. The presenter answers through the ArticleDetailView callbacks,
 * mainly receiveArticleInfo, which fills the header, starts playback and sets up the bottom
 * comment bar. Bus events for likes, collecting, commenting, image upload and phone-call state
 * turn into presenter calls, and their results come back through commentClickLike,
 * articleClickLike and threadVideoFavoriteSuccess. Lifecycle methods forward resume, pause and
 * destroy to the player together with the sensor manager.
 */
package com.normetix.business.community.view;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jzvd.Jzvd;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.normetix.album.Action;
import com.normetix.album.Album;
import com.normetix.album.AlbumFile;
import com.normetix.album.api.widget.Widget;
import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.PostArticleSelectImageModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.cloudservice.model.PhoneCallStateViewModel;
import com.normetix.business.cloudservice.model.UserCreditEventViewModel;
import com.normetix.business.cloudservice.tool.CloudServiceTool;
import com.normetix.business.cloudservice.tool.UserCreditTool;
import com.normetix.business.community.model.ArticleCommentViewModel;
import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.model.CompanyVideoDetailHeadViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.ShortVideoItemViewModel;
import com.normetix.business.community.model.ShortVideoSensorModel;
import com.normetix.business.community.presenter.ArticleDetailPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.adapter.NewNgArticleCommentAdapter;
import com.normetix.business.course.view.foronline.NgCourseDetailHeaderView;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.databinding.ActivityCompanyVideoDetailBinding;
import com.normetix.common.utils.AliYun.AliYunOssUtil;
import com.normetix.common.utils.PermissionTool;
import com.normetix.common.utils.TimeFormatUtil;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.NormetixItemDecoration;
import com.normetix.common.view.PicturePreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CompanyVideoDetailActivity extends BaseActivity<ActivityCompanyVideoDetailBinding> implements ArticleDetailView {
    private CompanyVideoDetailHeaderView headerView;
    private NewNgArticleCommentAdapter commentAdapter;
    private CompanyVideoDetailHeadViewModel headViewModel;
    private NgCourseDetailHeaderView videoView;
    private ArticleDetailViewModel mArticleDetailViewModel;
    private List<ArticleCommentViewModel> commentList;
    /**
     * Set to true only after receiveArticleInfo has handed a video URL to the player, and passed
     * to the player in onDestroy.
     */
    private boolean getVideoSuccess = false;
    /**
     * Also set just before each comment like request and read in commentClickLike to update that
     * comment's count. When it is null, the like result changes nothing on screen.
     */
    private ArticleCommentViewModel currentArticleComment;//当前回复评论的对象
    @Inject
    ArticleDetailPresenter presenter;
    @Inject
    UserInfoModel userInfo;
    @Extra("extra_id")
    public String threadId;
    @Extra("extra_code")
    public boolean needShowKeyboard;//是否需要显示键盘
    @Extra("extra_data")
    public ShortVideoSensorModel sensorModel;
    //传感器
    SensorManager sensorManager;
    /**
     * Set to true when call state 1 arrives; onResume, onPause and call state 0 clear it.
     */
    private Boolean isActionFromPhoneCall = false;//是否从电话切换到后台
    @Override
    @InjectComponent("CommunityComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Runs before anything here reads threadId, needShowKeyboard or sensorModel.
        LPRouter.bind(this);
        // Lets the @Subscribe methods below receive events; onDestroy unregisters.
        RxBus.getDefault().register(this);
        commentAdapter = new NewNgArticleCommentAdapter();
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(commentAdapter);
        // commentList is still null at this point; receiveArticleInfo replaces the data once the
        // thread loads.
        commentAdapter.setNewData(commentList);
        commentAdapter.bindToRecyclerView(viewBinding.recyclerView);
        viewBinding.recyclerView.addItemDecoration(new NormetixItemDecoration.Builder()
                .setContext(this)
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setColor(this.getResources().getColor(R.color.normetix_div_item))
                .setDeviderSpace(UIUtil.dip2pixel(this, 0.5f))
                .build());
        headerView = new CompanyVideoDetailHeaderView(this);
        commentAdapter.addHeaderView(headerView);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // A reply fills the bottom bar with the commenter's name and uses the tapped
                // comment's id as both ids. The name comes from the adapter data and the id from
                // commentList, which are the same list after receiveArticleInfo.
                if (view.getId() == R.id.txt_reply){//回复评论
                    if (viewBinding.bottomView != null){
                        viewBinding.bottomView.writeComment(commentAdapter.getData().get(position).userViewModel.userName, false);
                        viewBinding.bottomView.setMasterReplyId(commentList.get(position).commentId, commentList.get(position).commentId,
                                false);
                    }
                }
                else commentAdapter.globalClickAction(view, position,(ArticleCommentViewModel)commentAdapter.getItem(position));
            }
        });
        // Must run before the load, because receiveArticleInfo and the lifecycle methods use
        // videoView and sensorManager.
        initVideoView();
        showProgressText("加载中...", true);
        presenter.loadArticleInfo(threadId);
        // Records a view of the thread for the current user; pushUserCreditEvent then sends a
        // CLICK credit event for the same thread.
        ArticleItemTool.getDefault().threadViewAdd(threadId, userInfo.getUserId());
        pushUserCreditEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_video_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.activityResume(sensorManager);
        if (isActionFromPhoneCall){
            isActionFromPhoneCall = false;
        }

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // Tells the player whether receiveArticleInfo ever started a video.
        videoView.activityDestroy(sensorManager,getVideoSuccess);
    }

    @Override
    public void onPause(){
        super.onPause();
        videoView.activityPause(sensorManager);
        if (isActionFromPhoneCall){
            isActionFromPhoneCall = false;
        }
    }

    @Override
    public void onBackPressed(){
        // The player gets the first chance to handle back. If it declines, an open bottom comment
        // bar collapses; only when the bar is closed does the activity finish.
        if (!Jzvd.backPress()) {
            if (viewBinding.bottomView.isShowing())
                viewBinding.bottomView.backToInitial();
            else{
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the preview started in checkSelectedImage. Result 300 with a
        // non-empty image list uploads the first path again. An empty list resets the bar's image,
        // for example after the user removed the picture in the preview.
        switch (requestCode){
            case 200:
                if (resultCode == 300){
                    if (data != null){
                        List<PostArticleSelectImageModel> imageModels =  (List<PostArticleSelectImageModel>)data.getSerializableExtra("image");
                        if (Utility.listHasElement(imageModels))
                            uploadImage(imageModels.get(0).imagePath);
                        else{
                            if (viewBinding.bottomView != null &&
                                    viewBinding.bottomView.isShowing()){
                                viewBinding.bottomView.resetUploadImage();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps a progress dialog from staying up while the screen is hidden.
        dismissProgressText();
    }

    private void initVideoView(){
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        videoView = new NgCourseDetailHeaderView(this);
        // The player fills the width of the header frame and wraps its height.
        viewBinding.flayoutHeaderView.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        videoView.hideShareButton();
        videoView.hideLiveStatus();
        videoView.hideTopView();
        videoView.setPlayerStateChangedListener(new NgCourseDetailHeaderView.PlayerStateChangedListener() {
            @Override
            public void readyToPlay() {

            }

            @Override
            public void playing() {
                // Sensor events are sent only for POST_TYPE_VIDEO threads. mArticleDetailViewModel
                // is read without a null check, because playback only starts from
                // receiveArticleInfo.
                if (mArticleDetailViewModel.threadType ==ICommunity.POST_TYPE_VIDEO)
                    SensorEventTool.getDefault().shortVideoPlaying();
            }

            @Override
            public void pause() {
                if (mArticleDetailViewModel.threadType ==ICommunity.POST_TYPE_VIDEO){
                    // Pause and auto-complete both copy the current duration into sensorModel and
                    // report the end of play.
                    sensorModel.videoDuration = videoView.getVideoDuration();
                    SensorEventTool.getDefault().shortVideoPlayEnd(sensorModel);
                }

            }

            @Override
            public void autoComplete() {
                if (mArticleDetailViewModel.threadType ==ICommunity.POST_TYPE_VIDEO){
                    sensorModel.videoDuration = videoView.getVideoDuration();
                    SensorEventTool.getDefault().shortVideoPlayEnd(sensorModel);
                }
            }
        });


    }


    @Subscribe(tags = {@Tag("rx_phone_call_state")}, thread = EventThread.MAIN_THREAD)
    public void phoneCallStateChanged(PhoneCallStateViewModel stateViewModel){
        // State 0 clears the call flag, state 1 sets it and pauses the player, and state 2 reports
        // the end of play for video threads. The null check covers a call event that arrives
        // before the thread has loaded.
        switch (stateViewModel.state){
            case 0:
                if (isActionFromPhoneCall){
                    isActionFromPhoneCall = false;
                }
                break;
            case 1:
                isActionFromPhoneCall = true;
                videoView.activityPause(sensorManager);
                break;
            case 2:
                if (mArticleDetailViewModel != null && mArticleDetailViewModel.threadType ==ICommunity.POST_TYPE_VIDEO){
                    sensorModel.videoDuration = videoView.getVideoDuration();
                    SensorEventTool.getDefault().shortVideoPlayEnd(sensorModel);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(tags = {@Tag("video_favorite")}, thread = EventThread.MAIN_THREAD)
    public void userCollectVideo(String isCollected){
        // Toggles collecting: a value of "1" sends 0 to the presenter, and any other value sends
        // 1.
        presenter.articleCollect(threadId, isCollected.equals("1") ? 0 : 1);
    }
    @Subscribe(tags = {@Tag("community_article_click_like")}, thread = EventThread.MAIN_THREAD)
    public void userArticleClickLike(HashMap<String,Object> data){
        if (data != null){
            // extra_code "THREAD" means the thread itself was liked. Any other value means
            // extra_id is a comment id.
            String videoId = String.valueOf(data.get("extra_id"));
            String isPraised = String.valueOf(data.get("extra_data"));
            String threadType = String.valueOf(data.get("extra_code"));
            if (TextUtils.equals(threadType, "THREAD"))
                presenter.articleLike(videoId, isPraised.equals("1") ? 0 : 1);
            else {
                // Looks up the matching comment so commentClickLike can update it. If several
                // comments match, the last one wins; if none matches, the field stays null.
                currentArticleComment = null;
                if (commentList != null)
                    for (ArticleCommentViewModel comment : commentList)
                        if (TextUtils.equals(String.valueOf(comment.commentId), videoId))
                            currentArticleComment = comment;
                // Same toggle as above: isPraised "1" sends 0, anything else sends 1.
                presenter.commentLike(videoId, isPraised.equals("1") ? 0 : 1);
            }
        }

    }

    @Subscribe(tags = {@Tag("video_post_comment")}, thread = EventThread.MAIN_THREAD)
    public void userPostComment(String videoId){
        if (!TextUtils.isEmpty(videoId)){
            // Opens the bar for a new top-level comment addressed to the thread author, so the
            // thread must already be loaded.
            viewBinding.bottomView.writeComment(mArticleDetailViewModel.userViewModel.userName, true);
        }
    }

    @Subscribe(tags = {@Tag("upload_comment_image")}, thread = EventThread.MAIN_THREAD)
    public void uploadCommentImage(String videoId){
        if (!TextUtils.isEmpty(videoId)){
            // The picker opens only after the camera and album permission is granted.
            PermissionTool.requestAddImgPermission(this, new PermissionTool.PermissionToolListner() {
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

    private void selectImage(){
        // Single-choice picker with the camera enabled and three columns. Only the first returned
        // file is uploaded.
        Album.image(CompanyVideoDetailActivity.this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .widget(
                        Widget.newLightBuilder(CompanyVideoDetailActivity.this)
                                .title("选择图片")
                                .statusBarColor(getResources().getColor(R.color.normetix_bg_content))
                                .toolBarColor(getResources().getColor(R.color.normetix_bg_content))
                                .mediaItemCheckSelector(getResources().getColor(R.color.normetix_bg_content),
                                        getResources().getColor(R.color.normetix_colorPrimary))
                                .bucketItemCheckSelector(getResources().getColor(R.color.normetix_text_color_title),
                                        getResources().getColor(R.color.normetix_colorPrimary))
                                .buttonStyle(
                                        Widget.ButtonStyle.newLightBuilder(CompanyVideoDetailActivity.this)
                                                .setButtonSelector(getResources().getColor(R.color.normetix_colorPrimary),
                                                        getResources().getColor(R.color.normetix_colorPrimary))
                                                .build())
                                .build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (Utility.listHasElement(result))
                            uploadImage(result.get(0).getPath());
                    }
                })
                .start();
    }

    @Subscribe(tags = {@Tag("video_send_comment_success")}, thread = EventThread.MAIN_THREAD)
    public void sendCommentSuccess(HashMap<String,Object> result){
        if(result!=null){
            // Credits a REVIEW event with info type 182 for the id carried in extra_data. It then
            // broadcasts the comment-count refresh for this thread.
            UserCreditTool.getDefault().pushUserCreditEvent(new UserCreditEventViewModel.Builder().setEventCode("REVIEW")
                    .setInfoType(182)
                    .setInfoId(String.valueOf(result.get("extra_data")))
                    .build());
            HashMap<String, Object> data = new HashMap<>();
            data.put("extra_data", threadId);
            data.put("extra_type", result.get("extra_type"));
            RxBus.getDefault().post("farm_example_refresh_list_comment_count", data);
            // After 1500 ms the thread is reloaded using the result's extra_data id, not threadId.
            viewBinding.bottomView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.reloadArticleInfo(String.valueOf(result.get("extra_data")));
                }
            }, 1500L);
        }
    }

    @Subscribe(tags = {@Tag("community_article_comment_praise")}, thread = EventThread.MAIN_THREAD)
    public void videoThreadPraise(ArticleCommentViewModel item){
        if (item != null){
            currentArticleComment = item;
            // The comment's current isLike decides the request: true sends 0 and false sends 1.
            // The comment is stored first for commentClickLike.
            presenter.commentLike(item.commentId, item.isLike ? 0 : 1);
        }
    }

    @Override
    public void articleClickLike(SimpleViewModel result, int clickType) {
        // clickType 1 marks the thread as liked; any other value marks it as not liked. The same
        // value is broadcast as operation with threadId so lists can refresh.
        viewBinding.bottomView.setThreadIsLike(clickType == 1 ? true : false);

        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("threadId", threadId);
        hashMap.put("operation", clickType);
        RxBus.getDefault().post("farm_example_refresh_list_praise_status",hashMap);
    }

    @Override
    public void receiveArticleInfo(ArticleDetailViewModel articleDetailViewModel, List<ArticleCommentViewModel> commentList) {
        // The progress dialog is dismissed for both outcomes. On null the method returns early and
        // leaves commentList as it was.
        dismissProgressText();
        if (articleDetailViewModel == null) {
            showToast("获取失败");
            return;
        }
        else{
            mArticleDetailViewModel = articleDetailViewModel;
            // Only video threads get a sensor item model, which matches the video-only checks in
            // the player listener.
            if (mArticleDetailViewModel.threadType ==ICommunity.POST_TYPE_VIDEO)
                buildShortVideoModel();
            videoView.setVideoTitle(articleDetailViewModel.videoTitle);
            headViewModel = new CompanyVideoDetailHeadViewModel();
            headViewModel.articleId = articleDetailViewModel.articleID;
            // Falls back to the article title when the video title is empty.
            headViewModel.title = !TextUtils.isEmpty(articleDetailViewModel.videoTitle)?articleDetailViewModel.videoTitle:articleDetailViewModel.articleTitle;
            headViewModel.hit = String.valueOf(articleDetailViewModel.ranking);
            headViewModel.isCollected = articleDetailViewModel.communityViewModel.isCollect;
            headViewModel.videoImageUrl = articleDetailViewModel.videoImage;
            headViewModel.userName = articleDetailViewModel.userViewModel.userName;
            // For example, a commentTotalCount of 12 gives "12条评论".
            headViewModel.commentCount = articleDetailViewModel.commentTotalCount+"条评论";
            // articlePublishDate is treated as a millisecond timestamp for Date. A value that is
            // not numeric would throw here.
            long time = Long.valueOf(articleDetailViewModel.articlePublishDate);
            Date d = new Date(time);
            headViewModel.date = TimeFormatUtil.formatToYYYYHMDD(d);

            headerView.loadData(headViewModel);
            videoView.playVideoAuto(articleDetailViewModel.videoUrl, false);
            videoView.setBackgroundImage(articleDetailViewModel.videoImage);
            // Marks that a video was handed to the player, for onDestroy.
            getVideoSuccess = true;
            viewBinding.bottomView.hideCollectIcon();
            viewBinding.bottomView.setThreadId(articleDetailViewModel.articleID);
            viewBinding.bottomView.setThreadCollectStatus(articleDetailViewModel.communityViewModel.isCollect);
            viewBinding.bottomView.setThreadIsLike(articleDetailViewModel.communityViewModel.isLike);
            // The bottom bar starts as a reply to the thread author, with the thread's collect and
            // like state.
            viewBinding.bottomView.setReplyInfo(articleDetailViewModel.userViewModel.userName, true);
        }
        // Stored so the reply handler and the like lookup search the same list the adapter shows.
        this.commentList = commentList;
        if (Utility.listHasElement(commentList)){
            for (ArticleCommentViewModel commentViewModel : commentList){
                // Hides the bottom operation row on each comment on this screen.
                commentViewModel.hideBottomOperation = true;
            }
            commentAdapter.setNewData(commentList);
            headerView.setEmptyViewVisibility(false);
        }
        else{
            // With no comments the header shows its empty view. The keyboard opens right away only
            // if the caller asked for it.
            headerView.setEmptyViewVisibility(true);
            if (needShowKeyboard)
                viewBinding.bottomView.writeComment(mArticleDetailViewModel.userViewModel.userName, true);
        }
    }

    @Override
    public void receiveData(ArticleDetailViewModel articleDetailViewModel) {

    }

    @Override
    public void receiveCommentList(List<ArticleCommentViewModel> commentList) {

    }

    @Override
    public void subscribeUserOperateSuccess(int status) {

    }

    @Override
    public void subscribeUserOperateFailed(int status, String message) {

    }

    @Override
    public void commentClickLike(SimpleViewModel result) {
        // A failed request only shows the message. On success the stored comment flips: a liked
        // comment with 5 likes becomes unliked with 4, and its row at postion is redrawn.
        if (!result.isSuccess)
            showToast(result.message);
        else if (currentArticleComment != null){
            if (currentArticleComment.isLike)
                currentArticleComment.likeCount--;
            else
                currentArticleComment.likeCount++;
            currentArticleComment.isLike = !currentArticleComment.isLike;
            commentAdapter.notifyItemChanged(currentArticleComment.postion);
        }
    }

    @Override
    public void threadVideoFavoriteSuccess(int collectStatus) {
        // A status of 1 means collected. The HUD appears only on collecting, not on removing.
        viewBinding.bottomView.setThreadCollectStatus(collectStatus == 1);
        if (collectStatus == 1){
            showHUD("视频收藏成功", 1);
        }
    }

    @Override
    public void noMoreData() {
        // Ends load-more without showing the end view, since false is passed.
        commentAdapter.loadMoreEnd(false);
    }

    @Override
    public void receiveDataError(String message) {
        showToast(message);
        commentAdapter.loadMoreFail();
    }


    public void uploadImage(String imagePath){
        // The callbacks are posted through bottomView so the dialog and views are changed on the
        // UI thread.
        showProgressText("正在上传图片", false);
        CloudServiceTool.getDefault().uploadImage(imagePath, false, new AliYunOssUtil.UploadFileListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String filePath, String fileName) {
                viewBinding.bottomView.post(() -> {
                    dismissProgressText();
                    // The bar keeps the path reported by the upload callback and redraws its
                    // preview from the local imagePath.
                    viewBinding.bottomView.setUploadImagePath(filePath);
                    viewBinding.bottomView.refreshUploadImage(imagePath);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException exception, ServiceException serviceException) {
                viewBinding.bottomView.post(() -> {
                    dismissProgressText();
                    showToast(getString(R.string.toast_action_failed));
                });
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long sumSize) {

            }
        });
    }

    private void pushUserCreditEvent(){
        // Same info type 182 as the REVIEW event, here with the CLICK code and threadId.
        UserCreditTool.getDefault().pushUserCreditEvent(new UserCreditEventViewModel.Builder().setEventCode("CLICK")
                .setInfoType(182)
                .setInfoId(threadId)
                .build());
    }

    private void buildShortVideoModel(){
        // Stores the thread id as the video id for later sensor reports. This needs sensorModel to
        // be a non-null extra.
        sensorModel.itemViewModel = new ShortVideoItemViewModel();
        sensorModel.itemViewModel.videoId = mArticleDetailViewModel.articleID;
    }

    @Subscribe(tags = {@Tag("post_comment_check_image")}, thread = EventThread.MAIN_THREAD)
    public void checkSelectedImage(String imagePath){
        if (!TextUtils.isEmpty(imagePath)){
            // Wraps the single path in the list form that the preview expects. Its result comes
            // back in onActivityResult under request code 200.
            List<PostArticleSelectImageModel> selectImageList = new ArrayList<>();
            PostArticleSelectImageModel model = new PostArticleSelectImageModel();
            model.imagePath = imagePath;
            selectImageList.add(model);
            Intent intent = new Intent();
            intent.putExtra("image", (Serializable) selectImageList);
            intent.putExtra("position", 0);
            intent.setClass(this, PicturePreviewActivity.class);
            startActivityForResult(intent, 200);
        }
    }

    @Subscribe(tags = {@Tag("delete_comment_success")}, thread = EventThread.MAIN_THREAD)
    public void deleteCommentSuccess(String type){
        if (!TextUtils.isEmpty(type)){
            // Reloads the whole thread so the comment list and counts reflect the deletion.
            presenter.reloadArticleInfo(threadId);
        }
    }
}
