/*
 * Fills one recycled list row with a community post (avatar, picture, VIP icon, summary, quoted
 * post, video, bottom toolbar, header, dividers and delete button) and wires its clicks to an
 * ArticleItemAction listener. A Builder collects the row's view holder, the data item, the
 * listener, the list index and the display options, checks the required ones and creates the tool.
 * convert() then binds everything in one pass. Because holders are recycled, each optional view is
 * set to shown or hidden in both branches, so nothing from an earlier post stays visible.
 * configPlayer sets up the inline player and writes the paused status back into the item, so the
 * play icon appears again on the next bind; removeAllHtmlTag strips paragraph and line-break tags
 * before the summary is rendered.
 */
package com.normetix.business.community.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.base.application.NormetixApp;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunityBottomToolViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.databinding.ItemCommunityArticleBinding;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.ValueUtil;
import com.normetix.common.view.NormetixVideoPlayer;
import com.normetix.common.view.PinchImageActivity;

public class CommunityArticleItemViewTool {
    // 分类头部设置
    private Boolean needArticleTitleHeader = false;
    /**
     * Header height in dp; convert turns it into pixels with UIUtil.dip2pixel and writes it
     * straight into the header's layout params.
     */
    private float headerHeightDP = 34;
    /**
     * Passed as a plain number to TextView.setTextSize, which reads it as scaled pixels.
     */
    private int headerTextSizeSP = 12;
    private String headerText = "全部动态";
    private @ColorRes
    int headerTextColor = R.color.normetix_text_color_subtitle;
    // 是否需要帖子的操作栏
    private Boolean needToolBar = true;
    // 分类的标题
    private String articleTitle = "全部动态";
    // 帖子在列表中的第几个
    private int index = 0;
    // 帖子是否有分割线
    private Boolean needDivider = true;
    // 删除帖子的 类型
    private int deleteType = 1;
    // 删除时 dialog 的 message 提示
    private String dialogMessage = "确定删除这条帖子吗？";
    // 帖子所在的位置
    private String threadPlace = "";
    //是否绑定用户页面
    private int bindUser = 0;

    /**
     * When false, the bottom toolbar is hidden whatever needToolBar says, and the main divider
     * gets a 10dp top margin instead of 0.
     */
    private boolean needBottomBar = true;
    private Context context;
    /**
     * Holder of the row being bound; its views are looked up by id and are reused for other posts
     * while scrolling, so every bind must reset what it changes.
     */
    private RecyclerViewBaseViewHolder helper;
    private CommunityArticleRecyclerViewModel item;
    private CommunityArticleRecyclerAdapter.ArticleItemAction articleItemActionListener;

    /**
     * Collects the row's inputs. Context, helper, item, action listener and a non-negative index
     * are required; the rest keep the defaults below unless set.
     */
    public static class Builder {
        private Context context;
        private RecyclerViewBaseViewHolder helper;
        private CommunityArticleRecyclerViewModel item;
        private CommunityArticleRecyclerAdapter.ArticleItemAction articleItemActionListener;

        private Boolean needArticleTitleHeader = false;
        private float headerHeightDP = 34;
        private int headerTextSizeSP = 12;
        private String headerText = "全部动态";
        private int headerTextColor = R.color.normetix_text_color_subtitle;
        private Boolean needToolBar = true;
        private String articleTitle = "全部动态";
        /**
         * Starts at -1, not 0, so build() fails unless setIndex was called with a real position.
         */
        private int index = -1;
        private Boolean needDivider = true;
        private String threadPlace = "";
        private int bindUser = 0;
        private boolean needBottomBar = true;

        /**
         * 设置上下文对象 {@link Context},必选项。
         *
         * @param context 上下文对象。
         * @return 当前的构建者。
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setNeedArticleTitleHeader(Boolean needArticleTitleHeader) {
            this.needArticleTitleHeader = needArticleTitleHeader;
            return this;
        }

        public Builder setHeaderHeightDP(float headerHeightDP) {
            this.headerHeightDP = headerHeightDP;
            return this;
        }

        public Builder setHeaderTextSizeSP(int headerTextSizeSP) {
            this.headerTextSizeSP = headerTextSizeSP;
            return this;
        }

        public Builder setHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        /**
         * Expects a color resource id, not a color value; convert resolves it through
         * getResources().getColor.
         */
        public Builder setHeaderTextColor(int headerTextColor) {
            this.headerTextColor = headerTextColor;
            return this;
        }

        public Builder setNeedToolBar(Boolean needToolBar) {
            this.needToolBar = needToolBar;
            return this;
        }

        public Builder setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
            return this;
        }

        /**
         * 设置ViewHolder的帮助类,必选项。
         */
        public Builder setHelper(RecyclerViewBaseViewHolder helper) {
            this.helper = helper;
            return this;
        }

        /**
         * 设置需要重新填充数据的帖子项{@link CommunityArticleRecyclerAdapter}中的数据项,必选项。
         */
        public Builder setItem(CommunityArticleRecyclerViewModel item) {
            this.item = item;
            return this;
        }

        public Builder setActionListener(CommunityArticleRecyclerAdapter.ArticleItemAction actionListener) {
            this.articleItemActionListener = actionListener;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setNeedDivider(Boolean needDivider) {
            this.needDivider = needDivider;
            return this;
        }

        public Builder setThreadPlace(String threadPlace) {
            this.threadPlace = threadPlace;
            return this;
        }

        /**
         * Only the value 1 hides the poster's user info row; any other value shows it.
         */
        public Builder setBindUser(int bindUser) {
            this.bindUser = bindUser;
            return this;
        }

        public Builder setNeedBottomBar(boolean needBottomBar) {
            this.needBottomBar = needBottomBar;
            return this;
        }

        /**
         * 构建一个 {@link CommunityArticleItemViewTool} 的对象
         *
         * @return 构建的实例。
         * @throws IllegalStateException 缺少参数时抛出的异常。
         */
        public CommunityArticleItemViewTool build() {
            // The checks run in this order, so the exception names the first missing value among
            // context, holder, item, listener and index.
            if (context == null) {
                throw new IllegalStateException("Current Context required.");
            }

            if (helper == null) {
                throw new IllegalStateException("RecyclerViewBaseViewHolder required.");
            }

            if (item == null) {
                throw new IllegalStateException("Article item required.");
            }

            if (articleItemActionListener == null) {
                throw new IllegalStateException("ArticleItemAction listener required.");
            }

            if (index < 0) {
                throw new IllegalStateException("Item index required.");
            }

            // Required values go through the constructor; the optional settings are then copied
            // onto the new instance's fields, so changing the builder afterwards does not affect
            // this tool.
            CommunityArticleItemViewTool communityArticleItemViewTool = new CommunityArticleItemViewTool(context, helper, item, articleItemActionListener, index);
            communityArticleItemViewTool.needArticleTitleHeader = this.needArticleTitleHeader;
            communityArticleItemViewTool.headerHeightDP = this.headerHeightDP;
            communityArticleItemViewTool.headerTextSizeSP = this.headerTextSizeSP;
            communityArticleItemViewTool.headerText = this.headerText;
            communityArticleItemViewTool.headerTextColor = this.headerTextColor;
            communityArticleItemViewTool.needToolBar = this.needToolBar;
            communityArticleItemViewTool.articleTitle = this.articleTitle;
            communityArticleItemViewTool.needDivider = this.needDivider;
            communityArticleItemViewTool.threadPlace = this.threadPlace;
            communityArticleItemViewTool.bindUser = this.bindUser;
            communityArticleItemViewTool.needBottomBar = this.needBottomBar;
            return communityArticleItemViewTool;
        }
    }

    /**
     * Private, so instances come only from Builder.build(), after its checks have passed.
     */
    private CommunityArticleItemViewTool(Context context, RecyclerViewBaseViewHolder helper,
                                         CommunityArticleRecyclerViewModel item, CommunityArticleRecyclerAdapter.ArticleItemAction actionListener, int index) {
        this.context = context;
        this.helper = helper;
        this.item = item;
        this.articleItemActionListener = actionListener;
        this.index = index;
    }

    public void convert() {
        // Fetches the row's data binding by the same id the adapter's getItemView used as the root
        // view's tag key.
        ItemCommunityArticleBinding binding = helper.getBinding(R.id.view_community_article_item);
        // 执行dataBinding.executePendingBindings()，是为了防止错位、避免闪烁
        binding.executePendingBindings();
        // 发帖用户的头像
        helper.setUrlAvatar(R.id.img_user_avatar, item.userAvatarUrl);

        // Both the avatar and the name open the poster's details with item.userID.
        helper.getView(R.id.img_user_avatar).setOnClickListener(v -> {
            if (articleItemActionListener != null) {
                articleItemActionListener.onShowUserDetailAction(item.userID);
            }
        });

        helper.getView(R.id.txt_user_name).setOnClickListener(v -> {
            if (articleItemActionListener != null) {
                articleItemActionListener.onShowUserDetailAction(item.userID);
            }
        });

        // 帖子的配图
        if (TextUtils.isEmpty(item.pictureUrl)) {
            // In every setGone call here, the boolean says whether the view shows: false when the
            // post has no picture URL, true (with the image loaded) otherwise.
            helper.setGone(R.id.img_article_picture, false);
        } else {
            helper.setGone(R.id.img_article_picture, true);
            helper.setUrlImage(R.id.img_article_picture, item.pictureUrl, true);
        }

        // 用户等级
        ArticleItemTool.getDefault().configUserVIPiCon(item.userType, helper.getView(R.id.img_vip));

        // 跳转到帖子详情
        helper.getView(R.id.llayout_content).setOnClickListener(v -> {
            if (articleItemActionListener != null) {
                if (item.threadStatus == 1) {
                    articleItemActionListener.onClickContentAction(helper.getAdapterPosition(), item.articleId, false, threadPlace);
                }
            }
        });

        // 查看大图
        helper.getView(R.id.img_article_picture).setOnClickListener(v -> {
            // Measures the picture's on-screen rectangle at click time, so the full-screen viewer
            // gets the image's current place.
            Rect rect = new Rect();
            helper.getView(R.id.img_article_picture).getGlobalVisibleRect(rect);
            PinchImageActivity.startActivity(context, item.pictureUrl, rect, ImageView.ScaleType.FIT_CENTER);
        });

        // 底部工具栏（点赞、评论、分享）
        CommunityBottomToolViewModel viewModel = new CommunityBottomToolViewModel();
        // For a post with id "A" that quotes a post with id "B", the toolbar gets articleId "B"
        // and relevantArticleId "B"; without a quoted post it gets "A" and an empty
        // relevantArticleId.
        viewModel.articleId = (item.relevantArticle == null) ? item.articleId : item.relevantArticle.articleId;
        viewModel.relevantArticleId = (item.relevantArticle == null) ? "" : item.relevantArticle.articleId;
        viewModel.commentCount = item.commentCount;
        viewModel.likeCount = item.likeCount;
        viewModel.shareCount = item.shareCount;
        viewModel.isLike = item.hasClickedLike;
        viewModel.articleInfo = item.content;
        viewModel.articleTitle = item.title;
        viewModel.imgUrl = item.pictureUrl;
        viewModel.articleUserNickName = item.userName;
        viewModel.threadType = item.threadType;
        // Same rule as the content click above: only threadStatus 1 counts as an existing thread.
        viewModel.threadExist = item.threadStatus == 1;
        viewModel.articleUserId = item.userID;
        viewModel.userType = item.userType;
        viewModel.threadPlace = threadPlace;
        binding.bottomToolBar.setViewModel(viewModel, true);
        binding.bottomToolBar.setWriteComment(true);

        // 分类标题，只在第一个帖子上显示
        if (index == 0 && needArticleTitleHeader) {
            helper.setGone(R.id.llayout_article_header, true);
            helper.setText(R.id.txt_article_header, articleTitle);
            // LinearLayout 高度
            ((LinearLayout) helper.getView(R.id.llayout_article_header)).getLayoutParams().height = UIUtil.dip2pixel(context, headerHeightDP);
            // TextView
            TextView textView = helper.getView(R.id.txt_article_header);
            textView.setTextColor(context.getResources().getColor(headerTextColor));
            textView.setTextSize(headerTextSizeSP);
            textView.setText(headerText);
        } else {
            helper.setGone(R.id.llayout_article_header, false);
        }

        // 过滤掉内容中的 HTML 标签
        item.content = removeAllHtmlTag(item.content);
        if (!TextUtils.isEmpty(item.content)) {
            ArticleItemTool.getDefault().setHtmlText((TextView) helper.getView(R.id.txt_article_summary), item.content, true, true, false, true, "");
            helper.setGone(R.id.txt_article_summary, true);
        } else {
            helper.setGone(R.id.txt_article_summary, false);
        }
        // 引用的帖子
        helper.setGone(R.id.rlayout_invisible_info, false);
        if (item.relevantArticle == null) {
            // 隐藏引用帖子的布局
            helper.setGone(R.id.llayout_relevant, false);
        } else {
            // 有引用的帖子，那么说明删除的时候是删除的引用
            deleteType = 2;
            dialogMessage = "确定删除这条评论吗？";
            // 判断引用帖子的状态---如果主贴删除了
            if (!item.relevantArticle.isVisible) {
                helper.setGone(R.id.llayout_relevant, false);
                helper.setGone(R.id.rlayout_invisible_info, true);
            } else {
                helper.setGone(R.id.llayout_relevant, true);
                helper.setUrlAvatar(R.id.img_relevant_user_avatar, item.relevantArticle.userAvatarUrl);

                helper.getView(R.id.img_relevant_user_avatar).setOnClickListener(v -> {
                    if (articleItemActionListener != null) {
                        articleItemActionListener.onShowUserDetailAction(item.relevantArticle.userID);
                    }
                });

                helper.getView(R.id.txt_relevant_user_name).setOnClickListener(v -> {
                    if (articleItemActionListener != null) {
                        articleItemActionListener.onShowUserDetailAction(item.relevantArticle.userID);
                    }
                });

                if (TextUtils.isEmpty(item.relevantArticle.pictureUrl)) {
                    helper.setGone(R.id.img_relevant_article_picture, false);
                } else {
                    helper.setGone(R.id.img_relevant_article_picture, true);
                    helper.setUrlImage(R.id.img_relevant_article_picture, item.relevantArticle.pictureUrl, true);
                }
                // 用户等级
                ArticleItemTool.getDefault().configUserVIPiCon(item.relevantArticle.userType, helper.getView(R.id.img_relevant_vip));
                ArticleItemTool.getDefault().setHtmlText((TextView) helper.getView(R.id.txt_relevant_article_summary), item.relevantArticle.content, true, true, false, true, "");
                // 跳转到引用的内容
                helper.getView(R.id.llayout_relevant_content).setOnClickListener(v -> {
                    if (articleItemActionListener != null) {
                        // Passes true to mark the id as the quoted post's. Unlike the main content
                        // click, this does not depend on threadStatus.
                        articleItemActionListener.onClickContentAction(helper.getAdapterPosition(), item.relevantArticleId, true, threadPlace);
                    }
                });
                helper.getView(R.id.img_relevant_article_picture).setOnClickListener(v -> {
                    Rect rect = new Rect();
                    helper.getView(R.id.img_relevant_article_picture).getGlobalVisibleRect(rect);
                    PinchImageActivity.startActivity(context, item.relevantArticle.pictureUrl, rect, ImageView.ScaleType.FIT_CENTER);
                });

                // 引用贴没有标题时隐藏标题
                if (TextUtils.isEmpty(item.relevantArticle.title)) {
                    helper.setGone(R.id.txt_relevant_article_title, false);
                } else {
                    // 引用贴的标题
                    helper.setGone(R.id.txt_relevant_article_title, true);
                }
            }
        }

        if (needToolBar) {
            // source is read only when postMode is the reprint mode, so it must be non-null for
            // reprinted posts. Reprinted posts whose source is "EDU" get no toolbar.
            if (item.postMode == ICommunity.POST_MODE_REPRINT && item.source.equals("EDU")) {
                helper.setGone(R.id.bottom_tool_bar, false);
            } else {
                helper.setGone(R.id.bottom_tool_bar, true);
            }
        } else {
            helper.setGone(R.id.bottom_tool_bar, false);
        }

        // With needDivider false, only the main divider is hidden; the two top lines keep whatever
        // state the row already had.
        if (needDivider) {
            if (item.showDivider) {
                helper.setGone(R.id.view_div_for_news_main_page, true);
            } else {
                helper.setGone(R.id.view_div_for_news_main_page, false);
            }

            // 顶部的第一个间隔线
            if (item.showTopDivider) {
                helper.setGone(R.id.view_line_for_first, true);
            } else {
                helper.setGone(R.id.view_line_for_first, false);
            }

            // 顶部的8dp间隔
            if (item.showTopDivider8dp) {
                helper.setGone(R.id.view_line_for_society, true);
            } else {
                helper.setGone(R.id.view_line_for_society, false);
            }
        } else {
            helper.setGone(R.id.view_div_for_news_main_page, false);
        }

        // 长文的专栏标签
        if (item.threadType == ICommunity.POST_TYPE_LONG && item.columnId != 0) {
            helper.setGone(R.id.txt_type_long_tag, true);
            helper.setText(R.id.txt_type_long_tag, item.columnName);

            helper.getView(R.id.txt_type_long_tag).setOnClickListener(view -> {
                articleItemActionListener.onColumnClick(item.userID, item.columnId);
            });
        } else {
            helper.setGone(R.id.txt_type_long_tag, false);
        }

        // 没有引用贴，显示帖子视频
        if (item.relevantArticle == null) {
            if (!TextUtils.isEmpty(item.videoUrl)) {
                helper.setGone(R.id.rlayout_video, true);
                helper.setGone(R.id.flayout_video_title, true);
                // The play icon shows when the item's status is paused; the player listener in
                // configPlayer writes that status back on pause, error or completion.
                helper.setVisible(R.id.img_play, item.videoPlayeStatus == CommunityArticleRecyclerViewModel.PLAY_STATUS_PAUSE);
                configPlayer(R.id.video_player, R.id.img_play, item);
                helper.setText(R.id.txt_video_title, item.videoTitle);
            } else {
                helper.setGone(R.id.rlayout_video, false);
                helper.setGone(R.id.flayout_video_title, false);
            }
        } else {
            // 有引用的帖子,若引用的帖子有视频
            if (!TextUtils.isEmpty(item.relevantArticle.videoUrl)) {
                helper.setGone(R.id.rlayout_relevant_video, true);
                helper.setGone(R.id.flayout_relevant_video_title, true);
                helper.setVisible(R.id.img_play_relevant, item.relevantArticle.videoPlayeStatus == CommunityArticleRecyclerViewModel.PLAY_STATUS_PAUSE);
                configPlayer(R.id.video_player_relevant, R.id.img_play_relevant, item.relevantArticle);
                helper.setText(R.id.txt_relevant_video_title, item.relevantArticle.videoTitle);
            } else {
                helper.setGone(R.id.rlayout_relevant_video, false);
                helper.setGone(R.id.flayout_relevant_video_title, false);
            }
            helper.setGone(R.id.rlayout_video, false);
            helper.setGone(R.id.flayout_video_title, false);
        }

        // 可删除时显示删除按钮
        if (item.deletable) {
            helper.setGone(R.id.btn_down_delete_menu, true);
        } else {
            helper.setGone(R.id.btn_down_delete_menu, false);
        }

        // 判断当前列表数据发布者是否是当前登录的用户id，是的话就显示删除
        if (NormetixApp.getAppComponent().getUserInfo().getUserId() == item.userID) {
            helper.setGone(R.id.btn_down_delete_menu, true);
        } else {
            helper.setGone(R.id.btn_down_delete_menu, false);
        }

        // 判断是否绑定用户页面
        if (bindUser == 1) {
            helper.setGone(R.id.rlayout_user_info, false);
        } else {
            helper.setGone(R.id.rlayout_user_info, true);
        }

        // 配置分割线
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.view_div_for_news_main_page).getLayoutParams();
        if (needBottomBar) {
            layoutParams.topMargin = 0;
            helper.getView(R.id.view_div_for_news_main_page).setLayoutParams(layoutParams);
            // Sets the toolbar's visibility again after the divider margin, using the same reprint
            // and "EDU" rule as the needToolBar block above; because it runs last, this value is
            // the one kept.
            helper.setGone(R.id.bottom_tool_bar, needToolBar && !(item.postMode == ICommunity.POST_MODE_REPRINT && item.source.equals("EDU")));
        } else {
            layoutParams.topMargin = ValueUtil.dp2px(context, 10f);
            helper.getView(R.id.view_div_for_news_main_page).setLayoutParams(layoutParams);
            helper.setGone(R.id.bottom_tool_bar, false);
        }

        // 删除前弹出确认框
        ((RelativeLayout) helper.getView(R.id.btn_down_delete_menu)).setOnClickListener(v -> {
            AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("删除").setMessage(dialogMessage)
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        if (articleItemActionListener != null) {
                            articleItemActionListener.onDeleteArticle(item.articleId, deleteType, index);
                        }
                    }).setNegativeButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).create();
            alertDialog.show();
            // Button colors are set after show(), because the dialog creates its buttons only when
            // it is first shown.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.normetix_colorPrimary));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.normetix_text_color_placeholder));
        });
    }

    /**
     * Prepares the inline player in the given view for playItem's video. The play-icon view id is
     * passed in so the same code serves both the post's own video and the quoted post's video.
     */
    private void configPlayer(@IdRes int playerViewId, @IdRes int viewIconId, CommunityArticleRecyclerViewModel
            playItem) {
        NormetixVideoPlayer player = helper.getView(playerViewId);
        player.setUp(playItem.videoUrl, "", 0);
        player.fullscreenButton.setVisibility(View.GONE);
        player.startButton.setVisibility(View.GONE);
        player.topContainer.setVisibility(View.INVISIBLE);
        // Loads playItem.videoImage into the player's thumbnail, which shows until playback
        // starts.
        ImageUtil.showLargeImage(context, player.thumbImageView, playItem.videoImage);
        // The listener keeps the row's play icon and the item's play status in step with the
        // player. It hides the icon while preparing and once prepared; pause, error and completion
        // all go through setStopVideoView and clearSavedProgress.
        player.setOnPlayStateChangeListener(new NormetixVideoPlayer.OnPlayStateChangeListener() {
            @Override
            public void preparing() {
                // 视频开始准备时隐藏播放图标
                helper.setVisible(viewIconId, false);
            }

            @Override
            public void prepared() {
                // 视频准备好开始播放的时候触发
                helper.setVisible(viewIconId, false);
                player.resetProgressAndTime();
            }

            @Override
            public void pause() {
                setStopVideoView();
                // Called with this item's video URL, the same URL that was passed to setUp.
                NormetixVideoPlayer.clearSavedProgress(context, playItem.videoUrl);
            }

            @Override
            public void playing() {

            }

            @Override
            public void playingError() {
                setStopVideoView();
                NormetixVideoPlayer.clearSavedProgress(context, playItem.videoUrl);
            }

            @Override
            public void autoComplete() {
                setStopVideoView();
                NormetixVideoPlayer.clearSavedProgress(context, playItem.videoUrl);
            }

            private void setStopVideoView() {
                player.startButton.setVisibility(View.GONE);
                player.replayTextView.setVisibility(View.GONE);
                // Stored in the item model, not in the view, so the paused state survives
                // recycling and drives the play icon on the next bind.
                playItem.videoPlayeStatus = CommunityArticleRecyclerViewModel.PLAY_STATUS_PAUSE;
                if (player.state == 3) {
                    player.startButton.performClick();
                }
            }

            @Override
            protected void finalize() throws Throwable {
                super.finalize();
            }

            @Override
            public void controllerVisibilityChanged(int visibility) {

            }
        });
    }

    /**
     * Deletes only the exact tags <p>, </p>, <br/>, <br />, </br> and <br>, and leaves all other
     * markup and text alone. For example, "<p>Hi<br>there</p>" becomes "Hithere". replaceAll takes
     * a regex, but none of these patterns contains a metacharacter, so each matches literally. The
     * input must not be null.
     */
    private String removeAllHtmlTag(String html) {
        if (html.contains("<p>")) {
            html = html.replaceAll("<p>", "");
        }
        if (html.contains("</p>")) {
            html = html.replaceAll("</p>", "");
        }
        if (html.contains("<br/>")) {
            html = html.replaceAll("<br/>", "");
        }
        if (html.contains("<br />")) {
            html = html.replaceAll("<br />", "");
        }
        if (html.contains("</br>")) {
            html = html.replaceAll("</br>", "");
        }
        if (html.contains("<br>")) {
            html = html.replaceAll("<br>", "");
        }
        return html;
    }
}
