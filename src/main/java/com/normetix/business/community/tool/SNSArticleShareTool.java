/*
 * Builds share payloads for community articles and videos, passes them to ShareUtil, then records
 * the share. Each of the four public entry points takes a different view model and picks a title.
 * Posts fall back to the first 30 characters of their HTML body, and videos fall back to a fixed
 * label. All of them funnel into one private method that builds the ShareModel with a URL made
 * from ServerUrlUtil.SNSShareURL_NG. Callers reach a single shared instance through getDefault,
 * and shareType is a numeric platform string.
 */
package com.normetix.business.community.tool;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.community.model.ArticleDetailViewModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunityBottomToolViewModel;
import com.normetix.business.community.model.CompanyVideoDetailHeadViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.common.utils.share.ShareModel;
import com.normetix.common.utils.share.ShareUtil;
import com.normetix.common.view.xrichtext.RichTextUtil;
import com.pixplicity.htmlcompat.HtmlCompat;

public class SNSArticleShareTool {
    /**
     * Single shared instance, created on the first getDefault call.
     */
    private static SNSArticleShareTool tool = null;

    public static SNSArticleShareTool getDefault() {
        // Checked outside the lock so later calls skip locking, and checked again inside so two
        // racing threads don't both construct it.
        if (tool == null) {
            synchronized (SNSArticleShareTool.class) {
                if (tool == null)
                    tool = new SNSArticleShareTool();
            }
        }
        return tool;
    }

    @CheckLogin
    public void shareToSNS(Context context, String shareType, ArticleDetailViewModel detailViewModel) {
        String articleTitle = detailViewModel.articleTitle;
        // With no title, the body is rendered from HTML with image tags replaced, spans dropped
        // and newlines removed. The result is capped at 30 characters, so a 45-character body
        // gives its first 30 and a 12-character body gives all 12.
        if (TextUtils.isEmpty(detailViewModel.articleTitle)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(HtmlCompat.fromHtml(context, RichTextUtil.replaceImgTag(detailViewModel.articleContent), 0));
            spannableString.clearSpans();
            String content = spannableString.toString().replace("\n", "");
            // The end index is min(length, 30), which keeps substring in bounds for short text; an
            // empty body yields an empty title.
            content = content.substring(0, content.length() < 30 ? content.length() : 30);
            articleTitle = content;
        }
        // The author's user name is sent as the share content.
        shareToSNS(context, shareType, detailViewModel.articleID, articleTitle, detailViewModel.communityViewModel.imgUrl, detailViewModel.userViewModel.userName);
    }

    @CheckLogin
    public void shareToSNS(Context context, String shareType, CommunityBottomToolViewModel viewModel) {
        String articleTitle = viewModel.articleTitle;
        if (TextUtils.isEmpty(viewModel.articleTitle)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(HtmlCompat.fromHtml(context, RichTextUtil.replaceImgTag(viewModel.articleInfo), 0));
            spannableString.clearSpans();
            String content = spannableString.toString().replace("\n", "");
            content = content.substring(0, content.length() < 30 ? content.length() : 30);
            articleTitle = content;
        }
        // The final flag is true only for threads whose type is ICommunity.POST_TYPE_VIDEO.
        shareToSNS(context, shareType, viewModel.articleId, articleTitle, viewModel.imgUrl, viewModel.articleUserNickName, viewModel.threadType == ICommunity.POST_TYPE_VIDEO);
    }

    @CheckLogin
    public void shareVideoToSNS(Context context, String shareType, CommunityArticleRecyclerViewModel viewModel) {
        String articleTitle = viewModel.title;
        if (TextUtils.isEmpty(articleTitle)) {
            // An untitled video uses a fixed label instead of body text.
            articleTitle = "视频分享";
        }
        shareToSNS(context, shareType, viewModel.articleId, articleTitle, viewModel.videoImage, viewModel.userName);
    }

    @CheckLogin
    public void shareVideoToSNS(Context context, String shareType, CompanyVideoDetailHeadViewModel viewModel) {
        String articleTitle = viewModel.title;
        if (TextUtils.isEmpty(articleTitle)) {
            articleTitle = "视频分享";
        }
        // Company video headers always pass true for the final flag.
        shareToSNS(context, shareType, viewModel.articleId, articleTitle, viewModel.videoImageUrl, viewModel.userName, true);
    }

    private void shareToSNS(Context context, String shareType, String articleId, String shareTitle, String imgUrl, String shareContent) {
        // Delegates with the final flag set to false.
        shareToSNS(context, shareType, articleId, shareTitle, imgUrl, shareContent, false);
    }

    private void shareToSNS(Context context, String shareType, String articleId, String shareTitle, String imgUrl, String shareContent, boolean isThreeImgLink) {
        // An empty platform string returns before anything is shared or recorded.
        if (TextUtils.isEmpty(shareType)) {
            return;
        }
        String platform = "";

        ShareModel shareModel = new ShareModel();
        // Integer.valueOf throws NumberFormatException if shareType is not numeric.
        int platformID = Integer.valueOf(shareType);
        String[] packageNameArr = (context.getPackageName()).split("\\.");
        // The last dot-separated segment of the package name becomes the app key, so "a.b.app"
        // gives "app".
        String appPackageKey = packageNameArr[packageNameArr.length - 1];
        // The template receives the article ID first and the app key second.
        String shareUrl = String.format(ServerUrlUtil.SNSShareURL_NG, articleId, appPackageKey);
        shareModel.shareTitle = shareTitle;
        shareModel.shareContent = shareContent;
        shareModel.shareUrl = shareUrl;
        shareModel.shareTitleUrl = shareUrl;

        // 微信分享为小程序
        if (platformID == 0) {
            // Platform 0 is sent as share type 11 with a page path carrying the article ID; every
            // other platform uses type 4.
            shareModel.shareType = 11;
            shareModel.shareWechatPath = "pages/articleDetail/articleDetail?id=" + articleId;
            shareModel.shareWechatUserName = "";
        } else {
            shareModel.shareType = 4;
        }

        // The app icon URL is used when the post has no image.
        shareModel.shareImageUrl = TextUtils.isEmpty(imgUrl) ? ServerUrlUtil.appIconUrl : imgUrl;
        shareModel.sharePlatform = platformID;

        // This maps the ID to a label for the share record; unknown IDs keep the empty label but
        // are still shared and recorded.
        switch (platformID) {
            case 0:
                platform = "WECHAT";
                break;
            case 1:
                platform = "MOMENTS";
                break;
            case 2:
                platform = "QQ";
                break;
            case 3:
                platform = "QZONE";
                break;
            default:
                break;
        }
        // The record call below runs right after this, without checking any result from the share.
        ShareUtil.share(shareModel);
        // 记录分享
        ArticleItemTool.getDefault().threadShareAdd(articleId, NormetixApp.getAppComponent().getUserInfo().getUserId(), platform);
    }
}
