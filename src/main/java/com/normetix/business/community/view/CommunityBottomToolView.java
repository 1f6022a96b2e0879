/*
 * Draws the bottom action bar of a community post, with share, comment and like entries and their
 * counts, and turns taps on it into actions. A caller supplies the post's data through
 * setViewModel, which sets the like state and the counts. Every tap first checks
 * viewModel.threadExist and does nothing when it is false. Share opens a two-column bottom dialog,
 * comment routes to a video or article detail page, and like sends a request through the injected
 * presenter. When the presenter reports success in articleClickLike, the change is posted on RxBus
 * so that other lists can refresh.
 */
package com.normetix.business.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.community.model.CommunityBottomToolViewModel;
import com.normetix.business.community.model.ShortVideoSensorModel;
import com.normetix.business.community.presenter.CommunityBottomToolPresenter;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.tool.SNSArticleShareTool;
import com.normetix.business.community.view.adapter.CommunityPostAdapter;
import com.normetix.common.R;
import com.normetix.common.RxBus;
import com.normetix.common.SensorEventTool;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.likebutton.LikeButton;
import com.normetix.common.view.likebutton.OnLikeListener;
import com.normetix.common.view.popview.PopMenuItem;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CommunityBottomToolView extends FrameLayout implements View.OnClickListener, BaseView {

    private TextView shareCountTxt;
    private TextView commentCountTxt;
    private TextView likeCountTxt;
    private LikeButton likeButton;
    private LinearLayout llayoutThumb;
    /**
     * Post data the taps act on. It is null until setViewModel runs, and onClick and the like
     * listener dereference it, so a tap before that throws NullPointerException.
     */
    private CommunityBottomToolViewModel viewModel;
    @Inject
    CommunityBottomToolPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;
    private Boolean isWriteComment = true;
    private boolean isShowLikeCount = true;
    /**
     * Picks the detail route in commentAction: true for the video page, false for the article
     * page.
     */
    private boolean isVideoPage = false;

    /**
     * The one- and two-argument constructors both chain into this one, so each construction path
     * runs init exactly once.
     */
    public CommunityBottomToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommunityBottomToolView(Context context) {
        this(context, null);
    }

    public CommunityBottomToolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout with this view as its root, then wires the share and comment containers
     * and the thumb container to onClick.
     */
    private void init() {
        inflate(getContext(), R.layout.view_ng_list_article_bottom, this);
        findViewById(R.id.llayout_share).setOnClickListener(this);
        findViewById(R.id.llayout_comment).setOnClickListener(this);
        this.shareCountTxt = findViewById(R.id.txt_share_count);
        this.commentCountTxt = findViewById(R.id.txt_comment_count);
        this.likeCountTxt = findViewById(R.id.txt_like_count);
        this.likeButton = findViewById(R.id.thumb_button);
        this.llayoutThumb = findViewById(R.id.llayout_thumb);
        this.llayoutThumb.setOnClickListener(this);
        // Only the item-click callback acts, so a tap on the button itself reaches the same
        // articleLike path as a tap on the thumb container, under the same threadExist check.
        this.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
            }

            @Override
            public void unLiked(LikeButton likeButton) {
            }

            @Override
            public void onItemClick() {
                if (viewModel.threadExist) {
                    articleLike();
                }
            }
        });
    }

    @InjectComponent("CommunityComponent")
    public void setViewModel(CommunityBottomToolViewModel viewModel, boolean isShowNumer) {
        this.viewModel = viewModel;
        this.likeButton.setLiked(viewModel.isLike);
        if (viewModel.isLike) {
            this.likeCountTxt.setTextColor(getResources().getColor(R.color.normetix_colorPrimary));
        } else {
            this.likeCountTxt.setTextColor(getResources().getColor(R.color.statistic_color_text));
        }
        setCommunityInfo(isShowNumer);
    }

    @Override
    public BaseModule getBaseModule() {
        // Builds a new module from this view's context and the view itself on each call.
        return new BaseModule(getContext(), this);
    }

    @Override
    public void showToast(CharSequence text) {

    }

    @Override
    public void showLongToast(CharSequence text) {

    }

    @Override
    public void showProgressText(CharSequence text, boolean cancelable) {

    }

    @Override
    public void viewFinish() {

    }

    @Override
    public void dismissProgressText() {

    }

    public void setWriteComment(Boolean writeComment) {
        isWriteComment = writeComment;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // All three actions are ignored when the thread does not exist. Ids outside the three
        // containers also fall through without effect.
        if (viewModel.threadExist) {
            if (viewId == R.id.llayout_share) {
                videoShareAction();
            } else if (viewId == R.id.llayout_comment) {
                commentAction();
            } else if (viewId == R.id.llayout_thumb) {
                articleLike();
            }
        }
    }

    private void videoShareAction() {
        // The positions of menuItems match the dialog grid, so the click handler reads the tag of
        // the tapped item by its position.
        List<PopMenuItem> menuItems = ArticleItemTool.getDefault().buildArticleSharePopMenuItem(getContext());
        LinearLayout footerView = initDialogPlusFooterView();
        View headerView = initShareDialogHeaderView();
        DialogPlus dialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new GridHolder(2))
                .setGravity(Gravity.BOTTOM)
                .setAdapter(new CommunityPostAdapter(getContext(), menuItems))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // map the menu item tag to the share platform code
                        switch (menuItems.get(position).getTag()) {
                            // The tags are remapped rather than passed through: tag 1 shares with
                            // code 1, tag 2 with 0, tag 3 with 2 and tag 4 with 3. Any other tag
                            // shares nothing, but the dialog is still dismissed.
                            case 1: {
                                shareArticleToSNS(1);
                                break;
                            }
                            case 2: {
                                shareArticleToSNS(0);
                                break;
                            }
                            case 3: {
                                shareArticleToSNS(2);
                                break;
                            }
                            case 4: {
                                shareArticleToSNS(3);
                                break;
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(null)
                .setOnCancelListener(null)
                .setExpanded(false)
                .setCancelable(true)
                .setFooter(footerView)
                .setHeader(headerView)
                .create();
        dialog.show();
        // The footer is the cancel row. Its listener is attached after show and only closes the
        // dialog.
        footerView.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    @CheckLogin(needCompleteInfo = true)
    private void articleLike() {
        // The operation is the inverse of the current state: 1 asks to like a post not yet liked,
        // and 0 asks to undo a like.
        presenter.articleLike(viewModel.articleId, !viewModel.isLike ? 1 : 0);
        SensorEventTool.getDefault().likeFeed(viewModel);
    }

    private void shareArticleToSNS(int popId) {
        // The platform code reaches the share tool as a string, for example popId 2 becomes "2".
        SNSArticleShareTool.getDefault().shareToSNS(getContext(), String.valueOf(popId), viewModel);
    }

    @CheckLogin(needCompleteInfo = true)
    public void commentAction() {
        // The two routes use different extra keys. The video route sends the id under extra_id,
        // together with a new ShortVideoSensorModel and extra_code set to true. The article route
        // sends the id under extra_data, extra_type set to true, and threadPlace under
        // extra_intent.
        if (isVideoPage) {
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put("extra_id", viewModel.articleId);
            extraMap.put("extra_data", new ShortVideoSensorModel());
            extraMap.put("extra_code", true);
            LPRouter.go(getContext(), "company_video_detail", extraMap);
        } else {
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put("extra_data", viewModel.articleId);
            extraMap.put("extra_type", true);
            extraMap.put("extra_intent", viewModel.threadPlace);
            LPRouter.go(getContext(), "ng_article_detail", extraMap);
        }
    }

    /**
     * Handles the presenter's like result. The operation is derived from viewModel.isLike the same
     * way articleLike did. For example, if isLike stayed false it posts operation 1 with the
     * thread id, so listeners apply the same change that was requested.
     */
    public void articleClickLike(SimpleViewModel simpleViewModel) {
        if (simpleViewModel.isSuccess) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("threadId", viewModel.articleId);
            params.put("operation", !viewModel.isLike ? 1 : 0);
            RxBus.getDefault().post("farm_example_refresh_list_praise_status", params);
        } else {
            showToast(simpleViewModel.message);
        }
    }

    public void receiveDataError(String message) {
        showToast(message);
    }

    public void setCommunityInfo(boolean isShowNumer) {
        this.isShowLikeCount = isShowNumer;
        // When counts are hidden, all three labels are cleared rather than hidden, so the layout
        // keeps its size.
        if (!isShowLikeCount) {
            this.shareCountTxt.setText("");
            this.commentCountTxt.setText("");
            this.likeCountTxt.setText("");
        } else {
            // A zero count shows as empty text and any other count shows as its number: shareCount
            // 0 gives "" and shareCount 12 gives "12".
            this.shareCountTxt.setText(viewModel.shareCount == 0 ? "" : viewModel.shareCount + "");
            this.commentCountTxt.setText(viewModel.commentCount == 0 ? "" : viewModel.commentCount + "");
            this.likeCountTxt.setText(viewModel.likeCount == 0 ? "" : viewModel.likeCount + "");
        }
    }

    public void hideLikeButton() {
        // Hides the whole thumb container, which holds the like count as well as the button.
        findViewById(R.id.llayout_thumb).setVisibility(View.GONE);
    }

    public void setIsVideoPage(boolean value) {
        this.isVideoPage = value;
    }

    /**
     * Builds the cancel row: a vertical 50dp strip with a 1dp divider on top and a centred 50dp
     * label below, both on the content background colour.
     */
    private LinearLayout initDialogPlusFooterView() {
        LinearLayout footerView = new LinearLayout(getContext());
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(getContext(), 50f)));
        footerView.setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
        footerView.setOrientation(LinearLayout.VERTICAL);
        TextView cancelText = new TextView(getContext());
        cancelText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(getContext(), 50f)));
        cancelText.setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
        cancelText.setGravity(Gravity.CENTER);
        cancelText.setText("取消");
        cancelText.setTextColor(getResources().getColor(R.color.normetix_text_color_content));
        View divContainer = new View(getContext());
        divContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(getContext(), 1f)));
        divContainer.setBackgroundColor(getResources().getColor(R.color.normetix_div_item));
        footerView.addView(divContainer);
        footerView.addView(cancelText);
        return footerView;
    }

    private View initShareDialogHeaderView() {
        // Inflated with no parent, so the dialog that receives it supplies the layout parameters.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_article_share_header_view, null);
    }
}
