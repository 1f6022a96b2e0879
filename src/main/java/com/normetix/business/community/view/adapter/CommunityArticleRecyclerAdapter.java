/*
 * Shows a list of community posts using the item_community_article layout and hands the binding of
 * each row to CommunityArticleItemViewTool. getItemView inflates rows with DataBinding and keeps
 * the binding on the root view. convert builds a fresh tool for each bind, passing the adapter's
 * header, toolbar and bottom-bar settings, the thread place "society" and the item's position in
 * the data list.
 */
package com.normetix.business.community.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.ColorRes;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class CommunityArticleRecyclerAdapter extends BaseQuickAdapter<CommunityArticleRecyclerViewModel, RecyclerViewBaseViewHolder> {

    /**
     * Row callbacks. Content clicks pass the adapter position, an article id, whether that id
     * belongs to the quoted post, and the thread place. Delete passes the article id, delete type
     * 1 (or 2 when the post quotes another) and the row index.
     */
    public interface ArticleItemAction {
        void onClickContentAction(int position, String articleId, Boolean userArticleId, String source);

        void onShowUserDetailAction(int userId);

        void onDeleteArticle(String articleId, int articleType, int phisicalPosition);

        void onColumnClick(int userId, int columnId);
    }

    // 分类头部设置
    private Boolean needArticleTitleHeader = false;
    private float headerHeightDP = 34;
    private int headerTextSizeSP = 12;
    private String headerText = "全部动态";
    private @ColorRes
    int headerTextColor = R.color.normetix_text_color_subtitle;
    // 是否需要帖子的操作栏
    private Boolean needToolBar = true;
    // 分类的标题
    private String articleTitle = "全部动态";
    /**
     * Must be set before rows are bound; the row builder throws IllegalStateException when it is
     * null.
     */
    private ArticleItemAction articleItemActionListener;
    //是否绑定用户页面
    private boolean bindUser = false;

    private boolean needBottomBar = true;

    public CommunityArticleRecyclerAdapter() {
        super(R.layout.item_community_article);
    }

    public void setNeedBottomBar(boolean needBottomBar) {
        this.needBottomBar = needBottomBar;
    }

    public void setArticleItemActionListener(ArticleItemAction articleItemActionListener) {
        this.articleItemActionListener = articleItemActionListener;
    }

    /**
     * indexOf returns the first equal element's position, so only that row gets the header. An
     * item missing from the data list gives -1, and build() then throws.
     */
    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CommunityArticleRecyclerViewModel item) {
        CommunityArticleItemViewTool communityArticleItemViewTool = new CommunityArticleItemViewTool.Builder()
                .setContext(this.mContext)
                .setHelper(helper)
                .setItem(item)
                .setActionListener(articleItemActionListener)
                .setIndex(getData().indexOf(item))
                .setArticleTitle(articleTitle)
                .setHeaderHeightDP(headerHeightDP)
                .setHeaderText(headerText)
                .setHeaderTextColor(headerTextColor)
                .setHeaderTextSizeSP(headerTextSizeSP)
                .setNeedArticleTitleHeader(needArticleTitleHeader)
                .setNeedToolBar(needToolBar)
                .setNeedDivider(true)
                .setThreadPlace("society")
                .setBindUser(bindUser ? 1 : 0)
                .setNeedBottomBar(needBottomBar)
                .build();
        communityArticleItemViewTool.convert();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // 用 DataBinding 加载条目布局，并把 binding 存入 tag，供 convert 时取用
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false/*不加载到父布局中*/);
        // Falls back to plain inflation when the layout has no data binding; such a row carries no
        // binding tag.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View itemView = binding.getRoot();
        itemView.setTag(R.id.view_community_article_item, binding);
        itemView.setClickable(false);
        return itemView;
    }
}
