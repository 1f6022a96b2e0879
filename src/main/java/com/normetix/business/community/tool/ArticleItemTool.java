/*
 * Shared helper for community post rows, reached through a lazily created instance whose presenter
 * and user model are injected by Dagger in the constructor. buildItemActionListener returns
 * callbacks that route row taps to course, article, column or user screens through LPRouter, and
 * that delete a post through the presenter before removing the matching row. setHtmlText parses
 * post HTML into spans, swaps link and image spans for clickable ones, trims trailing whitespace,
 * strips tag markers and colors a source prefix. The remaining methods forward subscribe, delete,
 * view-count and share-count requests to the presenter, adding the current user id, device id or
 * local IP, and build menu lists and count labels.
 */
package com.normetix.business.community.tool;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;
import com.normetix.business.cloudservice.model.WebViewParams;
import com.normetix.business.community.injection.DaggerCommunityComponent;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.PostDialogItemViewModel;
import com.normetix.business.community.model.SNSTopicItemViewModel;
import com.normetix.business.community.presenter.ArticleItemToolPresenter;
import com.normetix.business.community.view.adapter.CommunityArticleRecyclerAdapter;
import com.normetix.common.GlideImageGetter;
import com.normetix.common.R;
import com.normetix.common.utils.DeviceInfoUtil;
import com.normetix.common.utils.IpHelper;
import com.normetix.common.utils.UIAction;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.PinchImageActivity;
import com.normetix.common.view.popview.PopMenuItem;
import com.normetix.common.view.xrichtext.ClickableImageSpan;
import com.normetix.common.view.xrichtext.RichTextUtil;
import com.pixplicity.htmlcompat.HtmlCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 帖子item公共控制模块
 */

public class ArticleItemTool implements BaseView {
    /**
     * Shared instance; null until the first getDefault call creates it.
     */
    private static ArticleItemTool tool = null;

    /**
     * The outer check skips locking once the instance exists, and the inner check under the class
     * lock stops two threads that both saw null from each constructing one. Creation runs
     * injection, so the BaseModule is built with whichever activity is current at that first call.
     */
    public static ArticleItemTool getDefault() {
        if (tool == null) {
            synchronized (ArticleItemTool.class) {
                if (tool == null) {
                    tool = new ArticleItemTool();
                }
            }
        }
        return tool;
    }

    /**
     * Target of subscribe, delete and count requests; filled by the constructor's inject call.
     */
    @Inject
    ArticleItemToolPresenter presenter;
    /**
     * Supplies the current user id for column routing and subscribe requests.
     */
    @Inject
    UserInfoModel userInfoModel;

    /**
     * A new Dagger component is built for each construction, and injection fills presenter and
     * userInfoModel before the constructor returns.
     */
    public ArticleItemTool() {
        //注入依赖
        DaggerCommunityComponent.builder()
                .baseModule(getBaseModule())
                .appComponent(NormetixApp.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * 为CommunityArticleRecyclerAdapter 设置对应Item的事件
     *
     * @param context        activity context
     * @param needUserAction 是否需要查看用户事件
     * @return
     */
    public CommunityArticleRecyclerAdapter.ArticleItemAction buildItemActionListener(final Context context, final BaseQuickAdapter adapter, final Boolean needUserAction) {
        // The returned callbacks capture context, adapter and needUserAction, so they act on that
        // adapter's data at the time of each tap.
        return new CommunityArticleRecyclerAdapter.ArticleItemAction() {
            @Override
            public void onShowUserDetailAction(int position) {
                // needUserAction is a boxed Boolean, so it must be non-null or unboxing throws
                // NullPointerException.
                if (!needUserAction) {
                    return;
                }
                showUserInfoView(context, position);
            }

            @Override
            public void onClickContentAction(int position, String articleId, Boolean needComments, String articleIntent) {

                CommunityArticleRecyclerViewModel item = null;
                // Adapter positions count header views, so the header count is subtracted to get a
                // data index. With one header, position 3 maps to data index 2, while a tap at
                // position 0 gives -1 and the row is found by articleId instead.
                if ((position - adapter.getHeaderLayoutCount()) < 0) {
                    item = getArticleItemWhenIndexSmallerThanZero(adapter, articleId);
                    //cast data befor process
                } else if (adapter.getItem(position - adapter.getHeaderLayoutCount()) instanceof CommunityArticleRecyclerViewModel) {
                    item = (CommunityArticleRecyclerViewModel) adapter.getItem(position - adapter.getHeaderLayoutCount());
                }
                if (item == null) return;
                // Reprinted posts whose source is "EDU" open the course screen instead of the
                // article. item.source must be non-null here, because equals is called on it.
                if (item.postMode == ICommunity.POST_MODE_REPRINT && item.source.equals("EDU")) {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("extra_type", "course");
                    // relevantArticleId must hold a decimal integer, or parseInt throws
                    // NumberFormatException.
                    dataMap.put("extra_id", Integer.parseInt(item.relevantArticleId));
                    dataMap.put("extra_data", 0);
                    dataMap.put("extra_code", 0);
                    dataMap.put("extra_status", "APPROVED");
                    dataMap.put("extra_search_type", false);

                    LPRouter.go(context, "ng_course_detail", dataMap);
                } else {
                    // Other posts open the article screen with the articleId passed to the
                    // callback, not the one on the looked-up item.
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("extra_data", articleId);
                    dataMap.put("extra_type", false);
                    dataMap.put("extra_intent", articleIntent);
                    LPRouter.go(context, "ng_article_detail", dataMap);
                }
            }

            @Override
            public void onDeleteArticle(String articleId, int postMode, final int position) {
                // The row is removed only after the delete succeeds, located by articleId at
                // that time.
                deletePostItem(articleId, postMode, new DeletePostItemContract() {
                    @Override
                    public void deletePostSuccess(String articleId) {
                        // Only the first row with a matching id is removed, and nothing changes if
                        // none matches. i indexes the same getData() list that is being scanned.
                        List data = adapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            Object row = data.get(i);
                            if (row instanceof CommunityArticleRecyclerViewModel && TextUtils.equals(articleId, ((CommunityArticleRecyclerViewModel) row).articleId)) {
                                adapter.remove(i);
                                return;
                            }
                        }
                    }

                    @Override
                    public void deletePostFailed(String errorCode, String errorMsg) {
                        // The failure message from the presenter is shown unchanged.
                        UIAction.toast(context, errorMsg).show();
                    }
                });
            }

            @Override
            public void onColumnClick(int userId, int albumSpecialId) {
                // The user's own column opens the self column screen; another user's column also
                // passes that user's id as extra_data.
                if (userId == userInfoModel.getUserId()) {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("extra_id", albumSpecialId);
                    LPRouter.go(context, "community_self_specialcolumn", dataMap);
                } else {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("extra_id", albumSpecialId);
                    dataMap.put("extra_data", userId);
                    LPRouter.go(context, "community_user_specialcolumn", dataMap);
                }
            }
        };
    }


    /**
     * 将html内容解析后设置到TextView
     */
    public void setHtmlText(TextView tv, String htmlText, Boolean hideImage, Boolean fromCollect, Boolean keepOtherTag, Boolean showH5view, String source) {
        // hideImage strips img tags and skips the image getter, fromCollect drops every span,
        // showH5view rewrites link tags first, keepOtherTag keeps "$其他$", and a non-empty source
        // colors a prefix. htmlText and the Boolean flags must be non-null, since contains and
        // unboxing are applied to them.
        String htmlTextReplaceAlign = htmlText;
        GlideImageGetter imgGetter = null;
        //将htmlText中的 text-align:right替换为text-align:end
        if (htmlText.contains("text-align:right;")) {
            // The check looks for the form with a semicolon, but the replacement changes every
            // "text-align:right", so "text-align:right;" becomes "text-align:end;".
            htmlTextReplaceAlign = htmlText.replace("text-align:right", "text-align:end");
        }
        if (showH5view) {
            htmlTextReplaceAlign = RichTextUtil.replaceLinkTag(htmlTextReplaceAlign);
        }
        // Image tags are removed before parsing, so no ImageSpans are produced and the image loop
        // below is skipped.
        if (hideImage) {
            htmlTextReplaceAlign = RichTextUtil.replaceImgTag(htmlTextReplaceAlign);
        } else {
            // The getter is bound to tv so images it loads are drawn into that view's spans.
            imgGetter = new GlideImageGetter.Builder()
                    .textView(tv)
                    .context(tv.getContext())
                    .build();
        }
        Spanned spanned = null;
        if (hideImage) {
            spanned = HtmlCompat.fromHtml(tv.getContext(), htmlTextReplaceAlign, 0);
        } else {
            spanned = HtmlCompat.fromHtml(tv.getContext(), htmlTextReplaceAlign, 0, imgGetter);
        }
        // Spans are replaced on this builder, while spanned keeps the unedited ranges. The text is
        // not changed until trimming, so offsets read from spanned still match the builder.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // 去除事件
        if (fromCollect) {
            // The loops below read spans from the builder, so no link or image spans are added
            // back after this clear.
            spannableStringBuilder.clearSpans();
        }
        /**处理webview spanned  超链接**/
        URLSpan[] urlspans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
        for (final URLSpan span : urlspans) {
            spannableStringBuilder.removeSpan(span);
            // The link's visible text travels with the new span and later becomes the topic name
            // for subject links.
            String content = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            spannableStringBuilder.setSpan(new ArticleURLSpan(tv.getContext(), span.getURL(), content), spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /** 图片spanned Image事件**/
        if (!hideImage) {
            // Each ImageSpan is replaced over the same range by a ClickableImageSpan that holds
            // the same drawable.
            ImageSpan[] imgspans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ImageSpan.class);
            for (final ImageSpan span : imgspans) {
                spannableStringBuilder.removeSpan(span);
                spannableStringBuilder.setSpan(new ClickableImageSpan(span.getDrawable()) {
                    @Override
                    public void onClick(View v) {
                        // The viewer's start rect is full screen width, with height scaled by the
                        // drawable's aspect ratio and centered vertically. A 200x100 drawable on a
                        // 1080x1920 screen gives height 540, top 690 and rect (0, 690, 1080,
                        // 1230).
                        int width = span.getDrawable().getBounds().width();//获取图片的宽
                        int height = span.getDrawable().getBounds().height();//获取图片的高
                        int screenWidth = UIUtil.getDisplayWidth(tv.getContext());
                        int imageWidth = screenWidth;
                        // A zero-width drawable gets height 0 instead of dividing by zero, so the
                        // rect collapses to the screen's vertical middle.
                        int imageHeight = width > 0 ? (int) ((float) height / width * imageWidth) : 0;
                        int top = (UIUtil.getDisplayHeight(tv.getContext()) - imageHeight) / 2;
                        Rect mRect = new Rect(0, top, imageWidth, top + imageHeight);
                        // The viewer receives the image's source URL, not the drawable.
                        PinchImageActivity.startActivity(tv.getContext(), span.getSource(), mRect, ImageView.ScaleType.FIT_CENTER);
                    }
                }, spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

// 去除尾部空格，###其他#及$其他$标签
        String trimmedString = trimTrailingWhitespace(spannableStringBuilder).toString();
        // "#其他#" is always removed. "$其他$" is removed only when keepOtherTag is false and "#其他#"
        // is absent. The tag is removed from a spanned copy, so links and images keep their
        // click handling in this branch.
        if (trimmedString.contains("#其他#") || (trimmedString.contains("$其他$") && !keepOtherTag)) {
            // removeTag deletes from a spanned builder, so later spans shift left with the text
            // and stay on their words.
            SpannableStringBuilder trimmedText = new SpannableStringBuilder(trimTrailingWhitespace(spannableStringBuilder));
            if (trimmedString.contains("#其他#")) removeTag(trimmedText, "#其他#");
            else removeTag(trimmedText, "$其他$");
            SpannableString newSpannableString = new SpannableString(trimmedText);
            if (!TextUtils.isEmpty(source)) {
                // The color runs from 0 to source.length()+1, so source "EDU" colors the first
                // four characters. The text must be at least that long, or setSpan throws
                // IndexOutOfBoundsException.
                newSpannableString.setSpan(new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.normetix_thread_tag)), 0, source.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(newSpannableString);
        } else {
            SpannableString spannableText = new SpannableString(trimTrailingWhitespace(spannableStringBuilder));
            if (!TextUtils.isEmpty(source)) {
                spannableText.setSpan(new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.normetix_thread_tag)), 0, source.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(spannableText);
        }
        tv.setFocusable(false);
        tv.setClickable(false);
        tv.setLongClickable(false);
    }

    /**
     * Shows images, keeps spans, keeps "$其他$", leaves link tags as they are and colors no prefix.
     */
    public void setHtmlText(TextView tv, String htmlText) {
        setHtmlText(tv, htmlText, false, false, true, false, "");
    }

    /**
     * Replaces each parsed URLSpan and routes taps by URL prefix. It is an inner class so that it
     * can call the outer showUserInfoView.
     */
    private class ArticleURLSpan extends ClickableSpan {
        private String url;
        private String content;
        private Context context;

        ArticleURLSpan(Context context, String url, String content) {
            super();
            this.url = url;
            this.context = context;
            this.content = content;
        }

        @Override
        public void onClick(View view) {
            if (url.startsWith("normetix://subject/")) {
                try {
                    int subjectId = Integer.parseInt(url.replace("normetix://subject/", ""));
                    SNSTopicItemViewModel model = new SNSTopicItemViewModel();
                    model.subjectId = subjectId;
                    model.subjectName = content.replace("$", "");

                    HashMap<String, Object> dataMap = new HashMap<>(1);
                    dataMap.put("extra_data", model);

                    LPRouter.go(context, "sns_topic_detail", dataMap);
                } catch (NumberFormatException e) {
                    // A non-numeric id is only logged, and nothing opens.
                    Timber.e(e);
                }

            } else if (url.startsWith("normetix://user/")) {
                try {
                    int userId = Integer.parseInt(url.replace("normetix://user/", ""));
                    showUserInfoView(context, userId);
                } catch (NumberFormatException e) {
                    Timber.e(e);
                }
            } else {
                // Any URL that is neither a subject nor a user link opens in the web view route.
                HashMap<String, Object> dataMap = new HashMap<>(1);
                dataMap.put("extra_data", new WebViewParams.Maker().setUrl(url).make());
                LPRouter.go(context, "web_view", dataMap);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Links starting with "http" keep the default ClickableSpan look. Others use the
            // thread tag color with no underline.
            if (url.startsWith("http")) {
                super.updateDrawState(ds);
            } else {
                ds.setColor(context.getResources().getColor(R.color.normetix_thread_tag));        //设置文字颜色
                ds.setUnderlineText(false);      //去除下划线
            }
        }
    }

    @Override
    public BaseModule getBaseModule() {
        // Called from the constructor before injection, so the module gets whichever activity is
        // current at construction time.
        return new BaseModule(NormetixApp.getCurrentActivity(), this);
    }

    /**
     * These BaseView methods are left empty, so progress and toast requests made through this view
     * show nothing. Callers get results through the contract objects they pass in.
     */
    @Override
    public void showProgressText(CharSequence message, boolean isCancelable) {

    }

    @Override
    public void dismissProgressText() {

    }

    @Override
    public void viewFinish() {

    }

    @Override
    public void showToast(CharSequence content) {

    }

    @Override
    public void showLongToast(CharSequence content) {

    }

    /**
     * 关注或取消关注某一话题
     */
    public void subscribeSNSTopic(int subjectId, int subscribeFlag, SubscribeSNSTopicContract contract) {
        // Adds the current user id in front of the caller's arguments.
        presenter.userFavoriteTopic(userInfoModel.getUserId(), subjectId, subscribeFlag, contract);
    }

    /**
     * 删除帖子
     *
     * @param articleId
     * @param postMode
     * @param contract
     */
    public void deletePostItem(String articleId, int postMode, final DeletePostItemContract contract) {
        presenter.deletePost(articleId, postMode, contract);
    }

    /**
     * 订阅对应专家
     *
     * @param subscribeUserId
     * @param contract
     * @param subscribeFlag
     */
    public void subscribeExpert(int subscribeUserId, RefreshRecommendExpertContract contract, int subscribeFlag) {
        // The parameters are reordered for the presenter: current user id, target user id, flag,
        // then contract.
        this.presenter.subscribeExpert(userInfoModel.getUserId(), subscribeUserId, subscribeFlag, contract);
    }

    /**
     * 帖子阅读量加1
     *
     * @param postId
     * @param postMode
     */
    public void threadViewAdd(String postId, int postMode) {
        // The device UUID is read through the application context, so no activity is needed.
        String deviceId = new DeviceInfoUtil(NormetixApp.getAppComponent().getApplication()).getDeviceUuid().toString();
        this.presenter.threadViewAdd(postId, postMode, deviceId);
    }

    /**
     * 帖子分享量加1
     *
     * @param postId
     * @param postMode
     */
    public void threadShareAdd(String postId, int postMode, String shareChannel) {
        // The local IP address is sent with the share channel.
        String ipAddress = IpHelper.getLocalIpAddress();
        this.presenter.threadShareAdd(postId, postMode, shareChannel, ipAddress);
    }

    /**
     * 点击用户，跳转到用户详情
     *
     * @param userId
     */
    public void showUserInfoView(Context context, int userId) {
        // Each call uses a fresh CommunityUserInfoTool, which loads the user's detail before
        // routing.
        CommunityUserInfoTool.newInstance().jumpToUserDetailView(context, userId);
    }

    /**
     * The index walks back from the end past whitespace, and the prefix up to the last
     * non-whitespace character is returned. "ab \n" stops at 'b' and gives "ab". Empty or
     * all-whitespace input ends at -1 and gives an empty result, and null gives "".
     */
    private CharSequence trimTrailingWhitespace(CharSequence source) {
        if (source == null)
            return "";
        int i = source.length();
        do {
            --i;
        }
        while (i >= 0 && Character.isWhitespace(source.charAt(i)));
        return source.subSequence(0, i + 1);
    }

    /**
     * 帖子阅读量(pv)限定显示
     * 超过万按万显示，四舍五入，保留一位小数。如13219，显示1.3万
     */
    public String numberDisplayInUI(int displayNumber) {
        // Only values strictly above 10000 are shortened, so 10000 shows as "10000". 13219 becomes
        // 1.3219, which rounds half-up to "1.3万".
        if (displayNumber > 10000) {
            BigDecimal number = new BigDecimal((double)displayNumber/10000);
            String displayValue = number.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万";
            // With one decimal place, ".0" can occur only once, so 20000 gives "2.0万", which
            // becomes "2万".
            if (displayValue.endsWith(".0万"))
                return displayValue.replace(".0", "");
            else
                return displayValue;
        } else {
            return String.valueOf(displayNumber);
        }
    }

    /**
     * 构建文章分享dialog
     *
     * @param context
     * @return
     */
    public List<PopMenuItem> buildArticleSharePopMenuItem(Context context) {
        // The four share channels are numbered 1 to 4 in menu order.
        List<PopMenuItem> itemList = new ArrayList<>();
        itemList.add(new PopMenuItem("朋友圈", context.getResources().getDrawable(R.drawable.icon_share_wechat_moment_round), 1));
        itemList.add(new PopMenuItem("微信", context.getResources().getDrawable(R.drawable.icon_share_wechat_round), 2));
        itemList.add(new PopMenuItem("QQ", context.getResources().getDrawable(R.drawable.icon_share_qq_round), 3));
        itemList.add(new PopMenuItem("QQ空间", context.getResources().getDrawable(R.drawable.icon_share_qqzone_round), 4));
        return itemList;
    }

    /**
     * 判断用户VIP图标是否显示
     */
    public void configUserVIPiCon(int vipLevel, ImageView vipIcon) {
        // Only level 3 shows the pro icon. Levels 4 and 5 hide it, so a reused view does not
        // keep its previous state.
        switch (vipLevel) {
            case 1:
                vipIcon.setVisibility(View.GONE);
                break;
            case 2:
                vipIcon.setVisibility(View.GONE);
                break;
            case 3:
                vipIcon.setVisibility(View.VISIBLE);
                vipIcon.setImageResource(R.drawable.ic_vip_cert_pro);
                break;
            case 4:
                vipIcon.setVisibility(View.GONE);
                break;
            case 5:
                vipIcon.setVisibility(View.GONE);
                break;
            // Any level outside 1 to 5, including 0, also hides the icon.
            default:
                vipIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 构建帖子类型DialogMenuItem
     */
    public List<PostDialogItemViewModel> buildPostDialogMenuItem(Context context, boolean postCapital) {
        List<PostDialogItemViewModel> itemList = new ArrayList<>();
        itemList.add(new PostDialogItemViewModel("发图文", context.getResources().getDrawable(R.drawable.ic_new_post_type_normal), ICommunity.POST_TYPE_DISCUSS));
        itemList.add(new PostDialogItemViewModel("长文", context.getResources().getDrawable(R.drawable.ic_post_type_long), ICommunity.POST_TYPE_LONG));
        itemList.add(new PostDialogItemViewModel("提问", context.getResources().getDrawable(R.drawable.ic_post_type_question), ICommunity.POST_TYPE_QUESTION));
        // The capital post option is appended last, and only when postCapital is true.
        if (postCapital) itemList.add(new PostDialogItemViewModel("产销发布", context.getResources().getDrawable(R.drawable.ic_new_post_type_capital), ICommunity.POST_TYPE_CAPITAL));
        return itemList;
    }

    /**
     * 构建帖子类型PopMenuItem
     */
    public List<PopMenuItem> buildCommunityPopMenuItem(Context context) {
        List<PopMenuItem> itemList = new ArrayList<>();
        itemList.add(new PopMenuItem("发图文", context.getResources().getDrawable(R.drawable.ic_post_dialog_normal), ICommunity.POST_TYPE_DISCUSS));
        itemList.add(new PopMenuItem("长文", context.getResources().getDrawable(R.drawable.ic_post_dialog_long), ICommunity.POST_TYPE_LONG));
        itemList.add(new PopMenuItem("提问", context.getResources().getDrawable(R.drawable.ic_post_dialog_question), ICommunity.POST_TYPE_QUESTION));
        // Unlike the dialog list, this list always includes the capital option, with a different
        // icon set.
        itemList.add(new PopMenuItem("产销发布", context.getResources().getDrawable(R.drawable.ic_post_dialog_captial), ICommunity.POST_TYPE_CAPITAL));
        return itemList;
    }

    /**
     * Fallback lookup by articleId for taps whose position falls inside the header rows. It
     * returns the first match or null. The loop casts every row, so the adapter's data must hold
     * only CommunityArticleRecyclerViewModel rows when this runs.
     */
    private CommunityArticleRecyclerViewModel getArticleItemWhenIndexSmallerThanZero(final BaseQuickAdapter adapter, String articleId) {
        CommunityArticleRecyclerViewModel item = null;
        List<CommunityArticleRecyclerViewModel> dataList = adapter.getData();
        for (CommunityArticleRecyclerViewModel model : dataList) {
            if (TextUtils.equals(articleId, model.articleId)) {
                item = model;
                break;
            }
        }
        return item;
    }

    /**
     * Deletes every occurrence of the tag. The search resumes at the deletion index, because the
     * text after it shifts left: "a#其他#b#其他#" becomes "ab#其他#" and then "ab". tag must be
     * non-empty, or the index never advances.
     */
    private void removeTag(SpannableStringBuilder builder, String tag) {
        int index = TextUtils.indexOf(builder, tag);
        while (index >= 0) {
            builder.delete(index, index + tag.length());
            index = TextUtils.indexOf(builder, tag, index);
        }
    }
}
