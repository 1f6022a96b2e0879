/*
 * Binds one article comment per RecyclerView row: author avatar, name and time, HTML body, like
 * state and count, a first image, up to two reply previews, a quoted related post, and delete
 * controls for the author or owner. convert fills each row and wires its listeners. Likes are not
 * applied in the adapter: praiseComment posts the item on RxBus and only plays the button
 * animation. Child views registered with addOnClickListener come back through the base adapter's
 * child-click callback. globalClickAction takes such a view and item and either opens the comment
 * detail route or calls deleteComment, whose success removes a row or redraws the list and posts
 * an RxBus event.
 */
package com.normetix.business.community.view.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.community.model.ArticleCommentViewModel;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.tool.DeletePostItemContract;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.Utility;
import com.normetix.common.view.NormetixSimpleDialog;
import com.normetix.common.view.PinchImageActivity;
import com.normetix.common.view.likebutton.LikeButton;
import com.normetix.common.view.likebutton.OnLikeListener;

import java.util.HashMap;
import java.util.Map;

public class NewNgArticleCommentAdapter extends BaseQuickAdapter<ArticleCommentViewModel, RecyclerViewBaseViewHolder> {

    public NewNgArticleCommentAdapter() {
        // Every view id used in convert must exist in this row layout.
        super(R.layout.item_ng_article_comment);
    }

    /**
     * Runs on every bind, including when a recycled row is reused, so each optional section is
     * shown or hidden in both branches; otherwise a reused row would keep views from the previous
     * comment.
     */
    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, ArticleCommentViewModel item) {
        helper.setUrlAvatar(R.id.image_avatar, item.userViewModel.avatarUrl);
        // Tapping the avatar opens the profile view for this comment's author id.
        helper.getView(R.id.image_avatar).setOnClickListener(v -> {
            ArticleItemTool.getDefault().showUserInfoView(mContext,item.userViewModel.userId);
        });
        helper.setText(R.id.txt_name, item.userViewModel.userName);
        helper.setText(R.id.txt_time, item.publicTime);
        if (!TextUtils.isEmpty(item.commentContent)) {
            TextView textView = helper.getView(R.id.txt_content);
            ArticleItemTool.getDefault().setHtmlText(textView, item.commentContent);
            // The boolean passed to setGone is visibility: true shows the view, false sets it
            // GONE. Null or empty content hides the body.
            helper.setGone(R.id.txt_content, true);
        } else {
            helper.setGone(R.id.txt_content, false);
        }
        LikeButton likeButton = helper.getView(R.id.thumb_button);
        likeButton.setLiked(item.isLike);
        // Overwrites the model's position with the holder's adapter position at each bind, so it
        // holds the position from the latest bind.
        item.postion = helper.getAdapterPosition();
        // A zero count shows empty text rather than "0"; for example likeCount 5 shows "5".
        String praiseCount = item.likeCount == 0 ? "" : String.valueOf(item.likeCount);
        helper.setText(R.id.txt_praise_count, praiseCount);
        if (item.isLike) {
            helper.setTextColor(R.id.txt_praise_count, mContext.getResources().getColor(R.color.normetix_colorPrimary));
        } else {
            helper.setTextColor(R.id.txt_praise_count, mContext.getResources().getColor(R.color.normetix_text_color_subtitle));
        }
        // When hideBottomOperation is set, the whole bottom bar is hidden, along with the like and
        // reply controls inside it.
        if (item.hideBottomOperation) {
            helper.setGone(R.id.rlayout_bottom_operation, false);
        } else {
            helper.setGone(R.id.rlayout_bottom_operation, true);
        }
        // A plain click and the LikeButton's own item-click callback both go to praiseComment.
        // liked and unLiked are empty, so the liked state shown comes only from item.isLike at the
        // next bind.
        helper.getView(R.id.thumb_button).setOnClickListener(v -> {
            praiseComment(item, likeButton, helper);
        });
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void onItemClick() {
                praiseComment(item, likeButton, helper);
            }
            @Override
            public void liked(LikeButton likeButton) {}
            @Override
            public void unLiked(LikeButton likeButton) {}
        });
        // txt_reply is reported through the child-click callback, but globalClickAction has no
        // branch for it, so the host handles it.
        helper.addOnClickListener(R.id.txt_reply);
        // Only comments marked isAuthor get the delete link, and it opens a confirmation dialog
        // first.
        if (item.isAuthor) {
            helper.setGone(R.id.txt_delete, true);
            helper.getView(R.id.txt_delete).setOnClickListener(v -> {
                AlertDialog deleteDialog = new AlertDialog.Builder(mContext).setTitle("删除")
                        .setMessage("是否确定删除该条评论？")
                        .setPositiveButton("确认", (dialog, which) -> {
                            // Asks for deletion with the comment id and type 2. On success, the
                            // row is found with indexOf on the current data rather than the bound
                            // position, because earlier rows may have moved since this row was
                            // bound.
                            ArticleItemTool.getDefault().deletePostItem(item.commentId, 2, new DeletePostItemContract() {
                                @Override
                                public void deletePostFailed(String errorCode, String message) {
                                    UIAction.toast(mContext, "删除失败: " + message).show();
                                }
                                @Override
                                public void deletePostSuccess(String str) {
                                    int position = getData().indexOf(item);
                                    remove(position);
                                    RxBus.getDefault().post("delete_article_comment_success", "success");
                                }
                            });
                            // The dialog closes as soon as the request starts. The result shows
                            // later, as a toast on failure or as the row disappearing on success.
                            dialog.dismiss();
                        }).setNegativeButton("取消", ((dialog, which) -> {
                                    dialog.dismiss();
                                })
                        ).create();
                // The button colours are set after show(), because AlertDialog creates its buttons
                // only when it is shown, and getButton returns null before that.
                deleteDialog.show();
                Button positiveButton = (deleteDialog.getButton(AlertDialog.BUTTON_POSITIVE));
                positiveButton.setTextColor(mContext.getResources().getColor(R.color.normetix_colorPrimary));
                Button negativeButton = (deleteDialog.getButton(AlertDialog.BUTTON_NEGATIVE));
                negativeButton.setTextColor(mContext.getResources().getColor(R.color.normetix_text_color_placeholder));
            });
        } else {
            helper.setGone(R.id.txt_delete, false);
        }
        // Only the first entry of nineImageList is shown. A tap passes the image's on-screen
        // rectangle to PinchImageActivity as the start bounds for the zoom view.
        if (Utility.listHasElement(item.nineImageList)) {
            helper.setUrlImage(R.id.image_comment_picture, item.nineImageList.get(0));
            helper.getView(R.id.image_comment_picture).setOnClickListener((v) -> {
                        Rect rect = new Rect();
                        helper.getView(R.id.image_comment_picture).getGlobalVisibleRect(rect);
                        PinchImageActivity.startActivity(mContext, item.nineImageList.get(0), rect, ImageView.ScaleType.FIT_CENTER);
                    }
            );
            helper.setGone(R.id.image_comment_picture, true);
        } else {
            helper.setGone(R.id.image_comment_picture, false);
        }


        // A link with the total and a tinted "more" icon appears only when replyCount is above 2.
        // For example, replyCount 5 gives "查看5个回答" and routes to the detail screen through
        // globalClickAction. At most two reply previews are drawn.
        if (Utility.listHasElement(item.replyPostList)) {
            if (item.replyCount > 2) {
                helper.setText(R.id.txt_total_reply_count, "查看" + item.replyCount + "个回答");
                // The icon is tinted with the primary colour using SRC_ATOP, which keeps the
                // icon's shape and replaces its colour.
                Drawable more=mContext.getResources().getDrawable(R.drawable.ic_more_white);
                more.setColorFilter(mContext.getResources().getColor(R.color.normetix_colorPrimary), PorterDuff.Mode.SRC_ATOP);
                helper.getView(R.id.image_more).setBackgroundDrawable(more);
                helper.setGone(R.id.image_more, true);
                helper.addOnClickListener(R.id.llayout_reply_count);
                helper.setGone(R.id.llayout_reply_count, true);
            } else {
                helper.setGone(R.id.image_more, false);
                helper.setGone(R.id.llayout_reply_count, false);

            }
            // The first preview reads "userName：content" with a full-width colon, and the author
            // name is also passed separately to setHtmlText. A null first entry hides this
            // preview.
            if (item.replyPostList.get(0) != null) {
                String allCommentContent = item.replyPostList.get(0).userViewModel.userName + "：";
                if (!TextUtils.isEmpty(item.replyPostList.get(0).commentContent)) {
                    allCommentContent = allCommentContent + item.replyPostList.get(0).commentContent;
                }
                ArticleItemTool.getDefault().setHtmlText(helper.getView(R.id.txt_second_reply_1), allCommentContent, false,
                        false, true, false,item.replyPostList.get(0).userViewModel.userName);
                if (Utility.listHasElement(item.replyPostList.get(0).nineImageList)) {
                    helper.setUrlImage(R.id.image_second, item.replyPostList.get(0).nineImageList.get(0));
                    helper.setGone(R.id.image_second, true);
                    helper.getView(R.id.image_second).setOnClickListener((v) -> {
                                Rect rect = new Rect();
                                helper.getView(R.id.image_second).getGlobalVisibleRect(rect);
                                PinchImageActivity.startActivity(mContext, item.replyPostList.get(0).nineImageList.get(0), rect, ImageView.ScaleType.FIT_CENTER);
                            }
                    );
                } else {
                    helper.setGone(R.id.image_second, false);
                }
                helper.addOnClickListener(R.id.llayout_second_1);
                helper.setGone(R.id.llayout_second_1, true);
            } else {
                helper.setGone(R.id.llayout_second_1, false);
            }
            // The second preview appears only when the list holds at least two replies, and it is
            // built the same way as the first.
            if (item.replyPostList.size() > 1) {
                String allCommentContent = item.replyPostList.get(1).userViewModel.userName + "：";
                if (!TextUtils.isEmpty(item.replyPostList.get(1).commentContent)) {
                    allCommentContent = allCommentContent + item.replyPostList.get(1).commentContent;
                }
                ArticleItemTool.getDefault().setHtmlText(helper.getView(R.id.txt_second_reply_2), allCommentContent, false,
                        false, true, false,item.replyPostList.get(1).userViewModel.userName);
                if (Utility.listHasElement(item.replyPostList.get(1).nineImageList)) {
                    helper.setUrlImage(R.id.image_second_2, item.replyPostList.get(1).nineImageList.get(0));
                    helper.setGone(R.id.image_second_2, true);
                    helper.getView(R.id.image_second_2).setOnClickListener((v) -> {
                                Rect rect = new Rect();
                                helper.getView(R.id.image_second_2).getGlobalVisibleRect(rect);
                                PinchImageActivity.startActivity(mContext, item.replyPostList.get(1).nineImageList.get(0), rect, ImageView.ScaleType.FIT_CENTER);
                            }
                    );
                } else {
                    helper.setGone(R.id.image_second_2, false);
                }
                helper.addOnClickListener(R.id.llayout_second_2);
                helper.setGone(R.id.llayout_second_2, true);
            } else {
                helper.setGone(R.id.llayout_second_2, false);
            }
        } else {
            // With no replies, the count link and both previews are hidden.
            helper.setGone(R.id.llayout_reply_count, false);
            helper.setGone(R.id.llayout_second_2, false);
            helper.setGone(R.id.llayout_second_1, false);
        }


        // The quote of the first related post is hidden when its commentId equals masterReplyId;
        // TextUtils.equals also treats two nulls as equal. In every other case the container is
        // shown.
        if (Utility.listHasElement(item.relevantPost)) {
            if (TextUtils.equals(item.masterReplyId,item.relevantPost.get(0).commentId)){
                helper.setGone(R.id.llayout_fourth,false);
            }else {
                // A false commentStatus replaces the quote with a placeholder saying the original
                // comment was deleted, and hides its image.
                if (item.relevantPost.get(0).commentStatus) {
                    String allCommentContent = item.relevantPost.get(0).userViewModel.userName + "：";
                    if (!TextUtils.isEmpty(item.relevantPost.get(0).commentContent)) {
                        allCommentContent = allCommentContent + item.relevantPost.get(0).commentContent;
                    }
                    ArticleItemTool.getDefault().setHtmlText(helper.getView(R.id.txt_fourth_reply), allCommentContent, false,
                            false, true, false,item.relevantPost.get(0).userViewModel.userName);
                    if (Utility.listHasElement(item.relevantPost.get(0).nineImageList)) {
                        helper.setUrlImage(R.id.image_fourth, item.relevantPost.get(0).nineImageList.get(0));
                        helper.setGone(R.id.image_fourth, true);
                        helper.getView(R.id.image_fourth).setOnClickListener((v) -> {
                                    Rect rect = new Rect();
                                    helper.getView(R.id.image_fourth).getGlobalVisibleRect(rect);
                                    PinchImageActivity.startActivity(mContext, item.relevantPost.get(0).nineImageList.get(0), rect, ImageView.ScaleType.FIT_CENTER);
                                }
                        );
                    } else {
                        helper.setGone(R.id.image_fourth, false);
                    }
                } else {
                    helper.setText(R.id.txt_fourth_reply, "原评论已删除");
                    helper.setGone(R.id.image_fourth, false);
                }
                helper.setGone(R.id.llayout_fourth, true);
            }
        } else {
            helper.setGone(R.id.llayout_fourth, false);
        }
        // The operation area appears only when the comment's author id matches the logged-in
        // user's id.
        if (item.userViewModel.userId==NormetixApp.getAppComponent().getUserInfo().getUserId()){
            helper.setGone(R.id.llayout_user_operation,true);
            // toggles the delete button open and closed by animating its width
            helper.getView(R.id.txt_operation).setOnClickListener(v -> {
                int width = 0;
                // The width is read at click time: 0 means closed, so the button opens to 44 dp
                // converted to pixels, and any other width closes it to 0. A click during the 100
                // ms animation therefore reads a partial width and closes the button.
                if (helper.getView(R.id.txt_operation_delete).getWidth()==0){
                    width=UIUtil.dip2pixel(mContext,44);
                }else {
                    width=0;
                }
                ObjectAnimator disappear = ViewPropertyObjectAnimator.animate(helper.getView(R.id.txt_operation_delete))
                        .width(width)
                        .get();
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(disappear);
                animatorSet.setDuration(100);
                animatorSet.start();
            });
            // Tapping the revealed delete button reaches globalClickAction, which deletes this
            // comment as level 1.
            helper.addOnClickListener(R.id.txt_operation_delete);
        }else {
            helper.setGone(R.id.llayout_user_operation,false);
        }
    }

    /**
     * Only posts the item on RxBus under "community_article_comment_praise" for a subscriber to
     * carry out the like, then plays the button animation. The view's liked state is not changed
     * here.
     */
    @CheckLogin(needCompleteInfo = true)
    private void praiseComment(ArticleCommentViewModel item, LikeButton likeButton, RecyclerViewBaseViewHolder helper){
        RxBus.getDefault().post("community_article_comment_praise", item);
        likeButton.performAnimation();
    }

    /**
     * Routing by view id: the reply-count link opens "sns_comment_detail" with the item under
     * "extra_data". A reply preview deletes that reply as level 2, but only when the reply's
     * author is the logged-in user. The operation delete button deletes the comment itself as
     * level 1. Any other id is ignored.
     */
    public void globalClickAction(View view, int position, ArticleCommentViewModel item) {
        if(view.getId()==R.id.llayout_reply_count){
            Map<String,Object> intentExtra = new HashMap<>();
            intentExtra.put("extra_data", item);
            LPRouter.go(mContext, "sns_comment_detail",intentExtra);
        }else if (view.getId()==R.id.llayout_second_1){
            if (item.replyPostList.get(0).userViewModel.userId==NormetixApp.getAppComponent().getUserInfo().getUserId()){
                deleteComment(item.replyPostList.get(0),2);
            }
        }else if(view.getId()==R.id.llayout_second_2){
            if (item.replyPostList.get(1).userViewModel.userId==NormetixApp.getAppComponent().getUserInfo().getUserId()){
                deleteComment(item.replyPostList.get(1),2);
            }
        }else if (view.getId()==R.id.txt_operation_delete){
            deleteComment(item,1);
        }
    }
    /**
     *
     * @param item 要删除的评论
     * @param level 评论删除的等级 current 当前评论进行的操作,1表示该评论为一级评论,2表示该评论为二级评论
     */
    private void deleteComment(ArticleCommentViewModel item, int level) {
        // A confirmation comes first. On confirm, the delete request always uses type 2, whatever
        // the level. On failure, the server message is shown in a toast.
        NormetixSimpleDialog.getDefault().show(mContext, "确定删除该评论?", true, new NormetixSimpleDialog.OnDiaglogActionListener() {
            @Override
            public void onConfirm() {
                ArticleItemTool.getDefault().deletePostItem(item.commentId, 2, new DeletePostItemContract() {
                    @Override
                    public void deletePostFailed(String errorCode, String message) {
                        UIAction.toast(mContext, "删除失败: " + message).show();
                    }

                    @Override
                    public void deletePostSuccess(String str) {
                        // Level 1 removes the top-level row at its current index. Level 2 changes
                        // no data and only rebinds every row, so the reply stays visible unless
                        // its entry has been removed from replyPostList by then.
                        if (level==1){
                            int position = getData().indexOf(item);
                            remove(position);
                        }else if(level==2){
                            notifyDataSetChanged();
                        }
                        // Both levels post "delete_comment_success" before the success toast.
                        RxBus.getDefault().post("delete_comment_success", "1");
                        UIAction.toast(mContext, "删除成功").show();
                    }
                });
            }
            @Override
            public void onCancel() {
            }
        });
    }


}
