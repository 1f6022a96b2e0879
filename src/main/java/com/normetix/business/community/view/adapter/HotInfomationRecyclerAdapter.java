/*
 * Binds a mixed list of community feed items to rows and picks one of five layouts by each item's
 * type. It fills each row from an article model or a hot-topic model. convert dispatches on
 * getItemType to a setter for that layout. Each setter casts the item to the model class its
 * layout expects, fills text, images and visibility through the view holder, and registers child
 * click ids. globalClickAction takes a clicked view and either opens the video detail route or
 * forwards the article id to the listener from setArticleItemActionListener, so that listener must
 * be set before a root click reaches it. getItemView inflates each row through data binding.
 */
package com.normetix.business.community.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.normetix.apt.LPRouter;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.CommunityBottomToolViewModel;
import com.normetix.business.community.model.ICommunity;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.business.community.model.NgHotTopicItemViewModel;
import com.normetix.business.community.model.ShortVideoSensorModel;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.business.community.view.CommunityBottomToolView;
import com.normetix.business.community.view.ListVideoPlayer;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.ValueUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotInfomationRecyclerAdapter extends BaseMultiItemQuickAdapter<IInfomationItem, RecyclerViewBaseViewHolder> {
    /**
     * Receives article clicks from globalClickAction and is also handed to the article row
     * builder; it stays null until setArticleItemActionListener is called.
     */
    protected CommunityArticleRecyclerAdapter.ArticleItemAction articleItemActionListener;
    /**
     * Holds the list passed to the constructor, the same reference that is given to the base
     * adapter.
     */
    List<IInfomationItem> mData;
    /**
     * Passed unchanged to every article row builder; nothing in this class changes it from 0.
     */
    private int bindUser = 0;

    public HotInfomationRecyclerAdapter(Context context, List<IInfomationItem> data) {
        super(data);
        this.mData = data;

        // Each call pairs an item type value with its layout; convert switches on the same five
        // values, so a new type needs both an entry here and a case there.
        addItemType(5, R.layout.item_community_article);
        addItemType(14, R.layout.item_ng_thread_single_picture);
        addItemType(15, R.layout.item_ng_thread_multi_picture);
        addItemType(16, R.layout.item_ng_topic);
        addItemType(17, R.layout.item_ng_thread_video);
    }

    public void globalClickAction(View clickView, int clickPosition, IInfomationItem model) {
        // The clicked child's id decides the action: the video row's content area opens the video
        // detail page, the article root reports the click to the listener, and any other id does
        // nothing.
        int fatherId = clickView.getId();
        if (fatherId == R.id.llayout_content) {//视频条目点击时跳转
            jumpToCompanyVideoPage((CommunityArticleRecyclerViewModel) model);
        } else if (fatherId == R.id.llayout_root) {
            CommunityArticleRecyclerViewModel articleModel = (CommunityArticleRecyclerViewModel) model;
            // Passes false and "home" along with the position and article id, the same place
            // string used when building article rows.
            articleItemActionListener.onClickContentAction(clickPosition, articleModel.articleId, false, "home");
        }
    }

    public void setArticleItemActionListener(CommunityArticleRecyclerAdapter.ArticleItemAction articleItemActionListener) {
        this.articleItemActionListener = articleItemActionListener;
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, IInfomationItem item) {
        // Types without a case fall to default and are left unbound.
        switch (item.getItemType()) {
            case 5: {
                setCommunityArticleView(helper, item);
                break;
            }
            //单图
            case 14: {
                setSinglePicView(helper, item);
                break;
            }
            //多图
            case 15: {
                setMultiPicView(helper, item);
                break;
            }
            //话题
            case 16: {
                setItemTopic(helper, item);
                break;
            }
            case 17: {
                setItemVideo(helper, item);
                break;
            }
            default:
                break;
        }
    }

    private void setCommunityArticleView(RecyclerViewBaseViewHolder helper, IInfomationItem item) {
        CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
        // Binding is delegated to a builder; the index comes from indexOf on the current data,
        // which returns the first equal item, so duplicate items share the first one's index.
        new CommunityArticleItemViewTool.Builder()
                .setContext(mContext)
                .setHelper(helper)
                .setItem(model)
                .setActionListener(articleItemActionListener)
                .setIndex(getData().indexOf(item))
                .setNeedDivider(true)
                .setThreadPlace("home")
                .setBindUser(bindUser)
                .build()
                .convert();
    }

    //单图模式
    protected void setSinglePicView(RecyclerViewBaseViewHolder helper, IInfomationItem item) {
        CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
        // Paragraph and line-break tags are stripped first so the fallback title carries no such
        // markup.
        String showContent = removeAllHtmlTag(model.content);
        // An empty or null title falls back to the stripped content rendered through the HTML
        // helper; otherwise the title is set as plain text.
        if (TextUtils.isEmpty(model.title)) {
            ArticleItemTool.getDefault().setHtmlText((TextView) helper.getView(R.id.txt_title), showContent, true, true, false, true, "");
        } else {
            helper.setText(R.id.txt_title, model.title);
        }
        //置顶/帖主
        if (model.isTop) {
            // 设置置顶 view
            TextView hintTxtView = helper.getView(R.id.txt_name);
            // Width is set in both branches because a recycled row may still hold the other case's
            // width: 40dp for the pinned label, 60dp for the author name.
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) hintTxtView.getLayoutParams();
            para.width = ValueUtil.dp2px(mContext, 40);
            hintTxtView.setLayoutParams(para);
            helper.setText(R.id.txt_name, "置顶");
            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.normetix_colorPrimary));
        } else {
            // 设置帖主名
            TextView hintTxtView = helper.getView(R.id.txt_name);
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) hintTxtView.getLayoutParams();
            para.width = ValueUtil.dp2px(mContext, 60);
            hintTxtView.setLayoutParams(para);

            String userName = model.userName;
            String showUserName = userName;
            // Names longer than five characters are cut to five plus an ellipsis, so a
            // seven-character name shows its first five characters and "..."; only this row type
            // truncates.
            if (userName.length() > 5) {
                showUserName = userName.substring(0, 5) + "...";
            }
            helper.setText(R.id.txt_name, showUserName);
            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.normetix_text_color_placeholder));
        }
        //小视频显示播放
        if (model.postMode == ICommunity.POST_MODE_REPRINT && model.source.equals("EDU")) {
            helper.setGone(R.id.llayout_hit, false);
            helper.setGone(R.id.rlayout_video_bg, true);
            helper.setGone(R.id.image_play, true);
        } else {
            helper.setGone(R.id.llayout_hit, true);
            helper.setGone(R.id.rlayout_video_bg, false);
            helper.setGone(R.id.image_play, false);
        }
        // 设置更新时间
        helper.setText(R.id.txt_time, model.publishTime);
        //设置点击数
        helper.setText(R.id.txt_single_pic_hit, model.getRanking());

        //设置图片
        helper.setUrlImage(R.id.image, model.pictureUrl);

        //设置点击
        helper.addOnClickListener(R.id.llayout_root);
    }

    //多图模式
    protected void setMultiPicView(RecyclerViewBaseViewHolder helper, IInfomationItem item) {
        CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
        String showContent = removeAllHtmlTag(model.content);
        if (TextUtils.isEmpty(model.title)) {
            ArticleItemTool.getDefault().setHtmlText((TextView) helper.getView(R.id.txt_title), showContent, true, true, false, true, "");
        } else {
            helper.setText(R.id.txt_title, model.title);
        }
        // The picture block is shown only when a picture URL is present.
        helper.setGone(R.id.llayout_picture, !TextUtils.isEmpty(model.pictureUrl));
        //小视频隐藏点击数
        if (model.postMode == ICommunity.POST_MODE_REPRINT && model.source.equals("EDU")) {
            helper.setGone(R.id.txt_hit, false);
        } else {
            helper.setGone(R.id.txt_hit, true);
        }
        //置顶/帖主
        if (model.isTop) {
            // 设置置顶 view
            TextView hintTxtView = helper.getView(R.id.txt_name);
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) hintTxtView.getLayoutParams();
            para.width = ValueUtil.dp2px(mContext, 40);
            hintTxtView.setLayoutParams(para);
            helper.setText(R.id.txt_name, "置顶");
            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.normetix_colorPrimary));
        } else {
            // 设置帖主名
            TextView hintTxtView = helper.getView(R.id.txt_name);
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) hintTxtView.getLayoutParams();
            para.width = ValueUtil.dp2px(mContext, 60);
            hintTxtView.setLayoutParams(para);

            // Unlike the single-picture row, the full author name is shown without truncation.
            helper.setText(R.id.txt_name, model.userName);
            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.normetix_text_color_placeholder));
        }
        // 设置更新时间
        helper.setText(R.id.txt_time, model.publishTime);
        //设置点击数
        helper.setText(R.id.txt_hit, model.getRanking());
        //设置点击
        helper.addOnClickListener(R.id.llayout_root);
    }

    //话题
    private void setItemTopic(RecyclerViewBaseViewHolder helper, IInfomationItem item) {
        // Topic rows expect the hot-topic model, not the article model used by every other type.
        NgHotTopicItemViewModel topicModel = (NgHotTopicItemViewModel) item;
        //设置话题图片 点击事件
        helper.setUrlImage(R.id.image_topic_picture, topicModel.topicPicture);
        // The picture and the enter-topic text are registered for clicks, though globalClickAction
        // handles neither id.
        helper.addOnClickListener(R.id.image_topic_picture);
        //设置热门话题 点击事件
        helper.addOnClickListener(R.id.txt_enter_topic);
    }

    //短视频
    private void setItemVideo(RecyclerViewBaseViewHolder helper, IInfomationItem item) {
        CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
        //跳转
        helper.addOnClickListener(R.id.llayout_content);
        //设置播放列表
        ListVideoPlayer videoPlayer = helper.getView(R.id.video_player_list);
        videoPlayer.setData(mContext, model);
        //设置名
        helper.setText(R.id.txt_video_author, model.userName);
        //设置用户头像
        helper.setUrlImage(R.id.image_user_avatar, model.userAvatarUrl);
        // Reprinted EDU posts hide the divider and the content area, which also removes that click
        // target; all other posts get a bottom tool bar built from the article.
        if (model.source.equals("EDU") && model.postMode == ICommunity.POST_MODE_REPRINT) {
            helper.setGone(R.id.view_divider, false);
            helper.setGone(R.id.llayout_content, false);
        } else {
            //设置底部工具栏
            CommunityBottomToolViewModel bottomModel = new CommunityBottomToolViewModel();
            bottomModel.articleId = model.articleId;
            bottomModel.relevantArticleId = null;
            bottomModel.commentCount = model.commentCount;
            bottomModel.shareCount = 0;
            bottomModel.articleInfo = model.content;
            bottomModel.articleTitle = model.title;
            bottomModel.imgUrl = model.pictureUrl;
            bottomModel.articleUserNickName = model.userName;
            bottomModel.threadType = model.threadType;
            bottomModel.threadExist = model.threadStatus == 1;
            bottomModel.articleUserId = model.userID;
            bottomModel.userType = model.userType;
            CommunityBottomToolView bottomToolView = helper.getView(R.id.bottom_tool_bar);
            // The bar is put in video mode and its like button is hidden on every bind.
            bottomToolView.setIsVideoPage(true);
            bottomToolView.setViewModel(bottomModel, true);
            bottomToolView.hideLikeButton();
            helper.setGone(R.id.view_divider, true);
            helper.setGone(R.id.llayout_content, true);
        }
    }

    /**
     * 重写此方法，使用 `databinding`，需要使用到该方法
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding viewDataBinding = DataBindingUtil
                .inflate(mLayoutInflater, layoutResId, parent, false);
        // When data binding produces no binding, the base adapter's own inflation is used instead.
        if (viewDataBinding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = viewDataBinding.getRoot();
        // The binding is stored in the root's tag under view_community_article_item so row code
        // can fetch it later, and the root itself is made non-clickable.
        view.setTag(R.id.view_community_article_item, viewDataBinding);
        view.setClickable(false);
        return view;
    }

    //去掉html标签
    private String removeAllHtmlTag(String content) {
        // Removes six literal tag spellings one after another. replaceAll takes a regex, but none
        // of these strings contain regex metacharacters. Other tags stay in place, so
        // "<p>Hi<br/>there</p>" becomes "Hithere".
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

    //跳转到企业视频
    private void jumpToCompanyVideoPage(CommunityArticleRecyclerViewModel item) {
        //推荐
        ShortVideoSensorModel shortVideoSensorModel = new ShortVideoSensorModel();
        // Only posts of the video type are marked as recommended with the home place label; other
        // posts send the model with its defaults.
        if (item.threadType == ICommunity.POST_TYPE_VIDEO) {
            shortVideoSensorModel.isRecommend = true;
            shortVideoSensorModel.recommendPlace = "首页";
        }
        // The article id, the tracking model and a false flag are passed under fixed keys to the
        // "company_video_detail" route.
        Map<String, Object> paramData = new HashMap<>();
        paramData.put("extra_id", item.articleId);
        paramData.put("extra_data", shortVideoSensorModel);
        paramData.put("extra_code", false);
        LPRouter.go(mContext, "company_video_detail", paramData);
    }
}
