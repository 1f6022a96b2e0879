/*
 * Builds the bottom bar of a video detail screen. It has a collapsed row with like, collect and
 * write-comment controls, and a comment editor panel that expands over a tappable cover view.
 * Opening the editor animates the panel's height up and puts back a cached draft. Closing it
 * animates the height to zero, hides the keyboard and keeps the text as the draft. The host pushes
 * in thread and post ids, reply targets and the attached image path through setters, and the post
 * button passes them to the injected presenter. Like, collect, image upload and preview requests
 * go out as RxBus events.
 */
package com.normetix.business.community.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.presenter.CompanyVideoDetailBottomViewPresenter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ViewCompanyVideoDetailBottomBinding;
import com.normetix.common.utils.ImageUtil;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.likebutton.LikeButton;
import com.normetix.common.view.likebutton.OnLikeListener;

import java.util.HashMap;

import javax.inject.Inject;

public class CompanyVideoDetailBottomView extends FrameLayout implements BaseView, TextWatcher {

    private ViewCompanyVideoDetailBottomBinding binding;
    /**
     * Draft text kept while the editor is closed; afterTextChanged updates it on every edit, and
     * touchEditContent puts it back into the editor.
     */
    private String cacheEditText = "";
    private String threadId = "";
    public String uploadImagePath = "";
    /**
     * Full editor panel height when an image is attached, in pixels.
     */
    int postLayoutHeight = UIUtil.dip2pixel(getContext(), 381.5f);
    /**
     * Height of the image row, subtracted when no image is attached: 381.5dp - 123dp leaves a
     * 258.5dp panel.
     */
    int uploadImageHeight = UIUtil.dip2pixel(getContext(), 123);
    /**
     * Reply ids sent with the comment; postComment reports the comment as top-level (extra_type
     * true) only when both are empty.
     */
    private String masterReplyId = "";
    private String mReplyId = "";
    private boolean threadIsCollect = false;
    private boolean threadIsLike = false;
    /**
     * Picks the like target: true likes the thread, and setPostId switches it to the post. Nothing
     * in this class sets it back to true.
     */
    private boolean isArticleClickLike = true;
    private String postId = "";
    /**
     * Reply target used when the write-comment row is tapped, kept from the last setReplyInfo
     * call.
     */
    private String firstReplyTo = "";
    private String txtReplyTo = "";
    private boolean firstReplyToHost = true;
    private boolean isReplyToHost = true;
    /**
     * When true, Cancel restores the first-saved reply ids instead of clearing them.
     */
    private boolean saveReplyId = false;
    private String firstMasterReplyId = "";
    private String firstMReplyId = "";
    private boolean isCoverReplyId = true;

    @Inject
    CompanyVideoDetailBottomViewPresenter presenter;

    public CompanyVideoDetailBottomView(Context context) {
        this(context, null);
    }

    public CompanyVideoDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyVideoDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates and attaches the layout; every binding access below depends on this running
        // first.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_company_video_detail_bottom, this, true);
        // Tapping the cover closes the editor but keeps the typed text as a draft.
        binding.viewBlurCoverParent.setOnClickListener(v -> {
            editorLostFocus();
            backToInitial();
        });
        binding.edtCommontContent.addTextChangedListener(this);
        // Back closes only the keyboard and focus; returning true consumes the key, so the panel
        // stays open.
        binding.edtCommontContent.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                editorLostFocus();
                return true;
            }
            return false;
        });
        binding.llayoutWriteComment.setOnClickListener(v -> {
            writeComment(firstReplyTo, firstReplyToHost);
        });
        binding.txtCancel.setOnClickListener(v -> {
            // Cancel restores the remembered reply ids or clears them, so a later post is not sent
            // as an unintended reply.
            this.masterReplyId = saveReplyId ? this.firstMasterReplyId : "";
            this.mReplyId = saveReplyId ? this.firstMReplyId : "";
            hideShareLayout();
        });
        binding.txtPost.setOnClickListener(v -> {
            // Posting is blocked above 500 characters, the same limit onTextChanged shows in the
            // counter.
            if (binding.edtCommontContent.getText() != null && binding.edtCommontContent.getText().length() > 500) {
                UIAction.showHUD(getContext(), "评论字数不能超过500个字符", 0);
                return;
            }
            if (!TextUtils.isEmpty(threadId)) {
                // Sends text, the fixed type value 2, both reply ids and the image path, which may
                // be empty.
                presenter.addComment(threadId, binding.edtCommontContent.getText().toString(),
                        2, mReplyId, masterReplyId, uploadImagePath);
            }
        });

        binding.buttonCollect.setOnLikeListener(new OnLikeListener() {

            @Override
            public void onItemClick() {
                //收藏视频
                RxBus.getDefault().post("video_favorite", threadIsCollect ? "1" : "0");
            }

            @Override
            public void liked(LikeButton likeButton) {

            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

        binding.thumbButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void onItemClick() {
                HashMap<String, String> data = new HashMap<>();
                // The id and code switch together: threadId with "THREAD" by default, or postId
                // with "POST" after setPostId.
                data.put("extra_id", isArticleClickLike ? threadId : postId);
                data.put("extra_data", threadIsLike ? "1" : "0");
                data.put("extra_code", isArticleClickLike ? "THREAD" : "POST");
                //文章详情点赞操作
                RxBus.getDefault().post("community_article_click_like", data);
            }

            @Override
            public void liked(LikeButton likeButton) {

            }

            @Override
            public void unLiked(LikeButton likeButton) {

            }
        });

        binding.llayoutAddImage.setOnClickListener(v -> {
            //上传
            RxBus.getDefault().post("upload_comment_image", "upload_comment_image");
        });

        binding.imageReply.setOnClickListener(v -> {
            //查看图片
            RxBus.getDefault().post("post_comment_check_image", uploadImagePath);
        });

        binding.imageDelete.setOnClickListener(v -> {
            //删除
            this.uploadImagePath = "";
            // Shrinks the panel to its no-image height to match the hidden image row.
            refreshLayoutCommentHeight(postLayoutHeight - uploadImageHeight);
            binding.rlayoutReplyImage.setVisibility(View.GONE);
            binding.txtPostImage.setText("添加图片");
            binding.imageReply.setImageDrawable(getContext().getResources().getDrawable(R.drawable.default_image));
        });
    }

    public void setThreadCollectStatus(boolean isCollect) {
        this.threadIsCollect = isCollect;
        binding.buttonCollect.setLiked(isCollect);
    }

    public void setThreadIsLike(boolean isLike) {
        this.threadIsLike = isLike;
        binding.thumbButton.setLiked(isLike);
    }

    public void hideCollectIcon() {
        binding.buttonCollect.setVisibility(View.GONE);
    }

    @InjectComponent("CommunityComponent")
    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
        this.isArticleClickLike = false;
    }

    public void setMasterReplyId(String masterReplyId, String mReplyId, boolean saveReplyId) {
        this.masterReplyId = masterReplyId;
        this.mReplyId = mReplyId;
        this.saveReplyId = saveReplyId;
        // Only the first ids saved while covering is enabled are kept, so that Cancel can return
        // to them.
        if (saveReplyId && isCoverReplyId) {
            this.firstMasterReplyId = masterReplyId;
            this.firstMReplyId = mReplyId;
        }
    }

    public void setReplyInfo(String txtReplyTo, boolean isReplyToHost) {
        this.txtReplyTo = txtReplyTo;
        this.isReplyToHost = isReplyToHost;
        // Also stored as the first target, which the write-comment row reuses.
        this.firstReplyTo = txtReplyTo;
        this.firstReplyToHost = isReplyToHost;
    }

    public void setCoverReplyId(boolean coverReplyId) {
        isCoverReplyId = coverReplyId;
    }

    public void editorLostFocus() {
        // The draft is read before clearing. setText("") fires afterTextChanged, which sets
        // cacheEditText to "", so the draft has to be stored again afterwards.
        String draft = binding.edtCommontContent.getText().toString();
        binding.edtCommontContent.setText("");
        this.cacheEditText = draft;
        UIUtil.hideSoftInputFromWindow(binding.edtCommontContent);
        ((Activity) getContext()).getWindow().getDecorView().clearFocus();
    }

    public boolean isShowing() {
        // A panel height above zero counts as open; the collapse animation drives it to 0.
        return binding.llayoutComment.getHeight() > 0;
    }

    public void backToInitial() {
        if (binding.llayoutComment.getHeight() > 0) {
            hideShareLayout();
            // Resets the hint only when the panel was open.
            binding.edtCommontContent.setHint("有何想法，来说说…");
        }
    }

    @CheckLogin
    public void writeComment(String replyTo, boolean isReplyToHost) {
        // If the panel is already open, it collapses first and then reopens with the new reply
        // target.
        if (binding.llayoutComment.getHeight() > 0) {
            hideShareLayout();
        }
        binding.viewBlurCoverParent.setVisibility(View.VISIBLE);
        // A reply to the host hides the reply-to label; otherwise the label shows the given name.
        if (isReplyToHost) {
            binding.txtReplyTo.setVisibility(View.GONE);
        } else {
            String text = "回复给 " + replyTo;
            binding.txtReplyTo.setText(text);
            binding.txtReplyTo.setVisibility(View.VISIBLE);
        }

        touchEditContent();
        showShareLayout();
    }

    public void setUploadImagePath(String imagePath) {
        this.uploadImagePath = imagePath;
    }

    public void refreshUploadImage(String imagePath) {
        refreshLayoutCommentHeight(postLayoutHeight);
        binding.imageReply.setVisibility(VISIBLE);
        binding.rlayoutReplyImage.setVisibility(VISIBLE);
        binding.txtPostImage.setText("更改图片");
        ImageUtil.showImage(getContext(), binding.imageReply, imagePath);
    }

    private void touchEditContent() {
        // Restores the draft; the text watcher fires again and keeps cacheEditText unchanged.
        binding.edtCommontContent.setText(cacheEditText);
        UIUtil.showSoftInputFromWindow(binding.edtCommontContent);
    }

    private void showShareLayout() {
        binding.viewBlurCoverParent.setVisibility(View.VISIBLE);
        binding.llayoutNormalComment.setVisibility(View.GONE);
        // Panel height depends on whether an image path is set, e.g. 258.5dp with none.
        refreshLayoutCommentHeight(TextUtils.isEmpty(uploadImagePath) ? postLayoutHeight - uploadImageHeight : postLayoutHeight);
        requestFocus();
    }

    private void hideShareLayout() {
        refreshLayoutCommentHeight(0);
        binding.viewBlurCoverParent.setVisibility(View.GONE);
        binding.llayoutNormalComment.setVisibility(View.VISIBLE);
        this.clearFocus();
        ((Activity) this.getContext()).getWindow().getDecorView().clearFocus();
        UIUtil.hideSoftInputFromWindow(binding.edtCommontContent);
    }


    /**
     * Animates llayoutComment's layout height to targetHeight over 100 ms; 0 collapses it.
     */
    private void refreshLayoutCommentHeight(int targetHeight) {
        ObjectAnimator animator = ViewPropertyObjectAnimator.animate(binding.llayoutComment)
                .height(targetHeight)
                .get();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator);
        animatorSet.setDuration(100);
        animatorSet.start();
    }


    @Override
    public BaseModule getBaseModule() {
        return new BaseModule(this.getContext(), this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length out of 500 and turns to the warning colour past it,
        // e.g. 501 shows "501/500".
        if (s.length() > 0) {
            binding.txtCount.setText(s.length() + "/500");
            if (s.length() > 500) {
                binding.txtCount.setTextColor(getResources().getColor(R.color.normetix_text_color_warning));
            } else {
                binding.txtCount.setTextColor(getResources().getColor(R.color.normetix_text_color_placeholder));
            }
        } else {
            binding.txtCount.setText("0/500");
            binding.txtCount.setTextColor(getResources().getColor(R.color.normetix_text_color_placeholder));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.cacheEditText = s.toString();
    }

    @Override
    public void viewFinish() {

    }

    @Override
    public void showProgressText(CharSequence msg, boolean indeterminate) {
    }

    @Override
    public void showToast(CharSequence msg) {

    }

    @Override
    public void showLongToast(CharSequence msg) {

    }

    @Override
    public void dismissProgressText() {

    }

    public void postComment(SimpleViewModel resultModel) {
        dismissProgressText();
        // On success it notifies listeners, resets the form and closes the editor.
        if (resultModel.isSuccess) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("extra_data", threadId);
            // True only when both reply ids are empty.
            data.put("extra_type", TextUtils.isEmpty(mReplyId) && TextUtils.isEmpty(masterReplyId));
            RxBus.getDefault().post("video_send_comment_success", data);
            // Clearing first empties the editor, so editorLostFocus caches "" and the posted text
            // is not restored as a draft.
            clearPostValue();
            editorLostFocus();
            backToInitial();
            UIAction.showToast(getContext(), "评论发布成功");
        } else {
            UIAction.showToast(getContext(), resultModel.message);
        }
    }

    public void receiveDataError(String message) {
        UIAction.showToast(getContext(), message);
    }

    private void clearPostValue() {
        this.masterReplyId = "";
        this.mReplyId = "";
        this.uploadImagePath = "";
        binding.txtPostImage.setText("添加图片");
        binding.edtCommontContent.setText("");
        binding.imageReply.setVisibility(GONE);
        binding.rlayoutReplyImage.setVisibility(GONE);
    }

    /**
     * Same reset as the delete button, plus hiding imageReply; callers use it to drop the attached
     * image.
     */
    public void resetUploadImage() {
        this.uploadImagePath = "";
        binding.txtPostImage.setText("添加图片");

        binding.imageReply.setVisibility(GONE);
        binding.rlayoutReplyImage.setVisibility(GONE);
        refreshLayoutCommentHeight(postLayoutHeight - uploadImageHeight);
    }
}
