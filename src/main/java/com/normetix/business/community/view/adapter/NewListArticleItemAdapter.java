/*
 * Renders community post cards in a RecyclerView and turns taps on them into navigation, follow
 * and delete actions. The constructor registers a single item type (18) with its layout. convert
 * sends each item of that type to buildThreadItem, which fills in the card and registers child
 * click ids. globalClickAction then dispatches on the id of the tapped view to the private jump,
 * subscribe and delete helpers. Two flags, set through setters before binding, decide whether the
 * column row and the follow button may appear.
 */
package com.normetix.business.community.view.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunityBottomToolViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.ShortVideoSensorModel;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.tool.CommunityUserInfoTool;
import com.normetix.business.community.tool.DeletePostItemContract;
import com.normetix.business.community.tool.RefreshRecommendExpertContract;
import com.normetix.business.community.view.CommunityBottomToolView;
import com.normetix.business.community.view.ListVideoPlayer;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixSimpleDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewListArticleItemAdapter extends BaseMultiItemQuickAdapter<IInfomationItem, RecyclerViewBaseViewHolder> {

    /**
     * When false, the column name and icon stay hidden on every card, even for posts that belong
     * to a column.
     */
    private boolean isShowTopicInfo = true;
    /**
     * When true, posts by other users never show the follow button or the operation row, whatever
     * their follow state is.
     */
    private boolean ishideBtnSubscribe = false;

    public NewListArticleItemAdapter(List<IInfomationItem> data) {
        super(data);
        addItemType(18, R.layout.item_new_article);
    }

    /**
     * Every tapped id here is one that buildThreadItem registers with addOnClickListener. The item
     * is cast to CommunityArticleRecyclerViewModel, so an item of any other type throws
     * ClassCastException.
     */
    public void globalClickAction(View view, final int position, final IInfomationItem item) {
        CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
        if (view.getId() == R.id.image_avatar || view.getId() == R.id.txt_user_name) {
            CommunityUserInfoTool.newInstance().jumpToUserDetailView(mContext, model.userID);
        } else if (view.getId() == R.id.btn_subscribe) {
            subscribeUser(model);
        } else if (view.getId() == R.id.llayout_coloumn) {
            checkTopicDetail(model);
        } else if (view.getId() == R.id.llayout_root) {
            // A post with a video opens the video page before source is checked, so a video post
            // whose source is "EDU" still opens the video page. When videoUrl is empty, source
            // must be non-null, because equals is called on it.
            if (!TextUtils.isEmpty(model.videoUrl)) {
                jumpToCompanyVideoPage(model);
            } else {
                if (model.source.equals("EDU")) {//课程
                    jumpToCourseDetailPage(model);
                } else {
                    jumpToNormalArticleDetailPage(model.articleId);
                }
            }
        } else if (view.getId() == R.id.txt_operation_delete) {
            deleteComment(model);
        }
    }

    public void setShowTopicInfo(boolean showTopicInfo) {
        isShowTopicInfo = showTopicInfo;
    }

    public void setIshideBtnSubscribe(boolean ishideBtnSubscribe) {
        this.ishideBtnSubscribe = ishideBtnSubscribe;
    }

    /**
     * Only type 18 is filled in. A view holder for any other type is left with whatever it showed
     * before.
     */
    @Override
    protected void convert(RecyclerViewBaseViewHolder holder, IInfomationItem item) {
        switch (item.getItemType()) {
            case 18:
                buildThreadItem(holder, item);
                break;
        }
    }

    /**
     * Holders are recycled, so every branch below sets each view's visibility and text explicitly.
     * Otherwise a card would keep state left over from the item it showed before.
     */
    private void buildThreadItem(RecyclerViewBaseViewHolder holder, final IInfomationItem item) {
        final CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
        holder.addOnClickListener(R.id.llayout_root);
        // Pinned posts show the top badge and hide both the follow button and the own-post
        // operation row, whoever wrote them.
        if (model.isTop) {
            holder.setGone(R.id.image_top, true);
            holder.setGone(R.id.btn_subscribe, false);
            holder.setGone(R.id.llayout_user_operation, false);
        } else {
            holder.setGone(R.id.image_top, false);
            int myUserId = NormetixApp.getAppComponent().getUserInfo().getUserId();
            // A post counts as the user's own when its userID equals the id of the logged-in user.
            // Own posts get the operation row instead of the follow button.
            if (model.userID == myUserId) {//用户自己的帖子
                holder.setGone(R.id.btn_subscribe, false);
                holder.setGone(R.id.llayout_user_operation, true);
                // Each tap toggles the delete button's width. If it is 0, the target is 44dp, so
                // it slides open. Otherwise width stays 0, so an open button slides shut. Example:
                // first tap animates 0 to 44dp, second tap animates back to 0, over 100 ms each.
                holder.getView(R.id.txt_operation).setOnClickListener(v -> {
                    int width = 0;
                    if (holder.getView(R.id.txt_operation_delete).getWidth() == 0) {
                        width = UIUtil.dip2pixel(mContext, 44);
                    }
                    ObjectAnimator animator = ViewPropertyObjectAnimator.animate(
                            holder.getView(R.id.txt_operation_delete)).width(width).get();
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animator);
                    set.setDuration(100);
                    set.start();
                });
                // Registering the delete id lets the tap reach globalClickAction, which calls
                // deleteComment.
                holder.addOnClickListener(R.id.txt_operation_delete);
            } else {
                if (ishideBtnSubscribe) {
                    holder.setGone(R.id.btn_subscribe, false);
                    holder.setGone(R.id.llayout_user_operation, false);
                } else {
                    // Followed authors get the grey followed label with the plus icon hidden, but
                    // only when isShowUserSubscribeBtn is set. Otherwise the button is hidden. A
                    // followed button is not registered for clicks, so tapping it does nothing.
                    if (model.hasSubscribed) {
                        if (model.isShowUserSubscribeBtn) {
                            holder.setText(R.id.txt_subscribe_user, "已关注");
                            holder.setTextColor(R.id.txt_subscribe_user, mContext.getResources().getColor(R.color.statistic_color_text_50));
                            holder.setGone(R.id.image_subscribe_user, false);
                            holder.setGone(R.id.btn_subscribe, true);
                        } else {
                            holder.setGone(R.id.btn_subscribe, false);
                        }
                    } else {
                        // Unfollowed authors get the follow label, the plus icon and a registered
                        // click. Tapping it leads through globalClickAction to subscribeUser.
                        holder.setText(R.id.txt_subscribe_user, "关注");
                        holder.setTextColor(R.id.txt_subscribe_user, mContext.getResources().getColor(R.color.normetix_text_color_title));
                        holder.setGone(R.id.image_subscribe_user, true);
                        holder.addOnClickListener(R.id.btn_subscribe);
                        holder.setGone(R.id.btn_subscribe, true);
                    }
                    holder.setGone(R.id.llayout_user_operation, false);
                }
            }
        }

        if (!TextUtils.isEmpty(model.title)) {
            holder.setGone(R.id.txt_article_title, true);
            holder.setText(R.id.txt_article_title, model.title);
        } else {
            holder.setGone(R.id.txt_article_title, false);
        }

        // Markup is stripped before rendering. This same stripped text also decides the video top
        // margin further down.
        String text = removeAllHtmlTag(model.content);
        if (!TextUtils.isEmpty(text)) {
            TextView txtContent = holder.getView(R.id.txt_article_content);
            ArticleItemTool.getDefault().setHtmlText(txtContent, text, true, true, false, true, "");
            // Visibility follows the text actually left on the TextView after setHtmlText, not the
            // input string. So content that renders to nothing still hides the view.
            if (!TextUtils.isEmpty(txtContent.getText().toString())) {
                holder.setGone(R.id.txt_article_content, true);
            } else {
                holder.setGone(R.id.txt_article_content, false);
            }
        } else {
            // The text is cleared as well as hidden so that a recycled view does not carry over
            // the previous post's content.
            holder.setText(R.id.txt_article_content, "");
            holder.setGone(R.id.txt_article_content, false);
        }

        if (!TextUtils.isEmpty(model.videoUrl)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getView(R.id.video_player_list).getLayoutParams();
            // The player gets a 10dp gap below the content when there is body text, and none when
            // the video is the first thing under the header.
            if (!TextUtils.isEmpty(text)) {
                params.topMargin = ValueUtil.dp2px(mContext, 10);
            } else {
                params.topMargin = ValueUtil.dp2px(mContext, 0);
            }
            holder.getView(R.id.video_player_list).setLayoutParams(params);
            holder.setGone(R.id.rlayout_video, true);
        } else {
            holder.setGone(R.id.rlayout_video, false);
        }
        // setData is called even when the video container is hidden, so the player always holds
        // the current model and not a recycled one.
        ListVideoPlayer videoPlayer = holder.getView(R.id.video_player_list);
        videoPlayer.setData(mContext, model);

        // 显示专栏信息
        if (isShowTopicInfo && model.topicInfo.subjectId != 0) {
            holder.addOnClickListener(R.id.llayout_coloumn);
            holder.setText(R.id.txt_column_name, model.topicInfo.subjectName);

            holder.setGone(R.id.image_column, true);
            holder.setGone(R.id.txt_column_name, true);
        } else {
            holder.setGone(R.id.image_column, false);
            holder.setGone(R.id.txt_column_name, false);
        }

        // threadImgList takes priority over pictureUrl. For example, a post with three list images
        // and a pictureUrl shows the three images only. Each URL serves as both thumbnail and
        // full-size image. A fresh NineGridViewClickAdapter is built on every bind.
        if (Utility.listHasElement(model.threadImgList)) {
            List<ImageInfo> imageInfoList = new ArrayList<>();
            for (String url : model.threadImgList) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(url);
                imageInfo.setBigImageUrl(url);
                imageInfoList.add(imageInfo);
            }
            NineGridView ninePicView = holder.getView(R.id.nine_grid_view);
            ninePicView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfoList));
            holder.setGone(R.id.nine_grid_view, true);
        } else if (!TextUtils.isEmpty(model.pictureUrl)) {
            List<ImageInfo> imageInfoList = new ArrayList<>();
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(model.pictureUrl);
            imageInfo.setBigImageUrl(model.pictureUrl);
            imageInfoList.add(imageInfo);
            NineGridView ninePicView = holder.getView(R.id.nine_grid_view);
            ninePicView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfoList));
            holder.setGone(R.id.nine_grid_view, true);
        } else {
            holder.setGone(R.id.nine_grid_view, false);
        }

        holder.setUrlImage(R.id.image_avatar, model.userAvatarUrl);
        holder.setText(R.id.txt_user_name, model.userName);
        ArticleItemTool.getDefault().configUserVIPiCon(model.userType, (ImageView) holder.getView(R.id.image_vip));

        // The avatar and the name both route to the author's detail page in globalClickAction.
        holder.addOnClickListener(R.id.image_avatar);
        holder.addOnClickListener(R.id.txt_user_name);

        CommunityBottomToolView bottomToolView = holder.getView(R.id.bottom_tool_view);
        // A new bottom-bar model is built on every bind from the post's counts and like state.
        // shareCount is always 0 and relevantArticleId is always null here.
        CommunityBottomToolViewModel toolViewModel = new CommunityBottomToolViewModel();
        toolViewModel.articleId = model.articleId;
        toolViewModel.relevantArticleId = null;
        toolViewModel.commentCount = model.commentCount;
        toolViewModel.likeCount = model.likeCount;
        toolViewModel.shareCount = 0;
        toolViewModel.isLike = model.hasClickedLike;
        toolViewModel.articleInfo = model.content;
        toolViewModel.articleTitle = model.title;
        toolViewModel.imgUrl = model.pictureUrl;
        toolViewModel.articleUserNickName = model.userName;
        toolViewModel.threadType = model.threadType;
        // The thread counts as existing only when threadStatus is exactly 1. Any other status,
        // such as 0 or 2, gives false.
        toolViewModel.threadExist = model.threadStatus == 1 ? true : false;
        toolViewModel.articleUserId = model.userID;
        toolViewModel.userType = model.userType;
        toolViewModel.threadPlace = "farm_example";
        // The video flag uses the same videoUrl test that chooses the video page in
        // globalClickAction, so the bar and the tap target agree.
        bottomToolView.setIsVideoPage(!TextUtils.isEmpty(model.videoUrl));
        bottomToolView.setViewModel(toolViewModel, true);
    }

    /**
     * The early return means the method only ever follows. Any call that reaches subscribeExpert
     * has hasSubscribed false, so the flag passed is always 1.
     */
    @CheckLogin
    private void subscribeUser(final CommunityArticleRecyclerViewModel model) {
        if (model.hasSubscribed) {
            return;
        }
        ArticleItemTool.getDefault().subscribeExpert(model.userID, new RefreshRecommendExpertContract() {
            @Override
            public void subscribeUserSuccess(int userId) {
                // The model is posted on the "community_user_subscribe" event. This adapter does
                // not change hasSubscribed itself, so the card keeps showing follow until it is
                // bound again with updated data.
                RxBus.getDefault().post("community_user_subscribe", model);
            }

            @Override
            public void refreshExpertListFailed(String errorMessage) {

            }
        }, !model.hasSubscribed ? 1 : 0);
    }

    /**
     * The whole topicInfo object is passed under "extra_data" to the topic detail route.
     */
    private void checkTopicDetail(CommunityArticleRecyclerViewModel model) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("extra_data", model.topicInfo);
        LPRouter.go(mContext, "farm_example_topic_detail", parameter);
    }

    private void jumpToCompanyVideoPage(CommunityArticleRecyclerViewModel model) {
        ShortVideoSensorModel sensorModel = new ShortVideoSensorModel();
        // Tracking data is marked as a recommendation only for POST_TYPE_VIDEO threads. Other
        // posts with a video send a default ShortVideoSensorModel.
        if (model.threadType == ICommunity.POST_TYPE_VIDEO) {
            sensorModel.isRecommend = true;
            sensorModel.recommendPlace = "示范秀";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("extra_id", model.articleId);
        params.put("extra_data", sensorModel);
        params.put("extra_code", false);
        LPRouter.go(mContext, "company_video_detail", params);
    }

    /**
     * The "farm_example" intent tag is passed with the id so that the detail route receives the
     * same place name that the bottom bar uses as threadPlace.
     */
    private void jumpToNormalArticleDetailPage(String articleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra_data", articleId);
        params.put("extra_type", false);
        params.put("extra_intent", "farm_example");
        LPRouter.go(mContext, "ng_article_detail", params);
    }

    private void jumpToCourseDetailPage(CommunityArticleRecyclerViewModel model) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra_type", "course");
        // relevantArticleId must be a decimal integer string. A null or non-numeric value makes
        // parseInt throw NumberFormatException before navigation happens.
        params.put("extra_id", Integer.parseInt(model.relevantArticleId));
        params.put("extra_data", 0);
        params.put("extra_code", 0);
        params.put("extra_status", "APPROVED");
        params.put("extra_search_type", false);
        LPRouter.go(mContext, "ng_course_detail", params);
    }

    /**
     * Nothing is deleted until the user confirms the dialog. Cancelling does nothing.
     */
    private void deleteComment(final CommunityArticleRecyclerViewModel item) {
        NormetixSimpleDialog.getDefault().show(mContext, "确定删除该帖子?", true, new NormetixSimpleDialog.OnDiaglogActionListener() {
            @Override
            public void onConfirm() {
                // deletePostItem receives the post id and the fixed value 1, and reports through
                // one of two callbacks. On failure, the server message is appended to the toast.
                ArticleItemTool.getDefault().deletePostItem(item.articleId, 1, new DeletePostItemContract() {
                    @Override
                    public void deletePostFailed(String callResultId, String message) {
                        UIAction.toast(mContext, "删除失败: " + message).show();
                    }

                    @Override
                    public void deletePostSuccess(String message) {
                        // The deleted item is posted on "farm_example_refresh_list_delete", and
                        // the adapter does not remove it from its own data. The card stays until
                        // whatever handles that event updates the list.
                        RxBus.getDefault().post("farm_example_refresh_list_delete", item);
                        UIAction.toast(mContext, "删除成功").show();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Only paragraph and line-break tags are removed, and nothing is put in their place, so
     * "a<p>b</p><br>c" becomes "abc". All other markup is left as it is. Null or empty input
     * returns "".
     */
    private String removeAllHtmlTag(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // replaceAll treats its first argument as a regular expression, but these tags contain no
        // special regex characters, so they match literally. Each contains check only skips a
        // replace that would find nothing.
        if (content.contains("<p>")) {
            content = content.replaceAll("<p>", "");
        }
        if (content.contains("</p>")) {
            content = content.replaceAll("</p>", "");
        }
        if (content.contains("<br/>")) {
            content = content.replaceAll("<br/>", "");
        }
        if (content.contains("<br />")) {
            content = content.replaceAll("<br />", "");
        }
        if (content.contains("</br>")) {
            content = content.replaceAll("</br>", "");
        }
        if (content.contains("<br>")) {
            content = content.replaceAll("<br>", "");
        }
        return content;
    }
}
