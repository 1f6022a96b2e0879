package com.normetix.business.community.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.community.model.CompanyVideoDetailHeadViewModel;
import com.normetix.business.community.tool.SNSArticleShareTool;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.databinding.ViewCompanyVideoDetailHeaderBinding;

/**
 * Shows the header of a video detail screen: title, date, hit count and comment count, with share
 * buttons and an empty-comments row.
 */
public class CompanyVideoDetailHeaderView extends LinearLayout {

    private CompanyVideoDetailHeadViewModel mViewModel;
    private ViewCompanyVideoDetailHeaderBinding binding;

    public CompanyVideoDetailHeaderView(Context context) {
        this(context, null);
    }

    public CompanyVideoDetailHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyVideoDetailHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Each share row passes its own type code ("0", "1" or "2") to the share tool. Tapping the
        // empty view posts a "video_post_comment" event on RxBus.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_company_video_detail_header, this, true);
        binding.llayoutWechat.setOnClickListener(v -> {
            share("0");
        });
        binding.llayoutWechatMoment.setOnClickListener(v -> {
            share("1");
        });
        binding.llayoutQq.setOnClickListener(v -> {
            share("2");
        });
        binding.llayoutEmptyView.setOnClickListener(v -> {
            postComment();
        });
    }

    @CheckLogin
    private void postComment() {
        RxBus.getDefault().post("video_post_comment", "postComment");
    }

    /**
     * Keeps the model for later share calls; share passes mViewModel, which is null until this has
     * run.
     */
    public void loadData(CompanyVideoDetailHeadViewModel videoDetailHeadViewModel) {
        this.mViewModel = videoDetailHeadViewModel;
        binding.txtVideoTitle.setText(mViewModel.title);
        binding.txtDate.setText(mViewModel.date);
        binding.txtHit.setText(mViewModel.hit);
        binding.txtCommentCount.setText(mViewModel.commentCount);
    }

    public void setEmptyViewVisibility(boolean isVisible) {
        binding.llayoutEmptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void share(String type) {
        // The context must be a BaseActivity, or the cast throws ClassCastException.
        SNSArticleShareTool.getDefault().shareVideoToSNS((BaseActivity) getContext(), type, mViewModel);
    }
}
