/*
 * Binds community user rows through data binding. getItemView inflates item_community_user with
 * DataBindingUtil and stores the binding in the root's tag under view_community_user_item. convert
 * reads that binding back by the same id, sets the user_item variable, then fills the VIP icon and
 * avatar and the flags for the answer section, title and divider.
 */
package com.normetix.business.community.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.business.community.tool.ArticleItemTool;
import com.normetix.common.BR;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

public class CommunitySearchUserRecyclerAdapter extends BaseQuickAdapter<CommunityUserViewModel, RecyclerViewBaseViewHolder> {

    private Boolean showAnswerLayout = false;
    private boolean needDivider;

    public CommunitySearchUserRecyclerAdapter() {
        super(R.layout.item_community_user);
    }

    /**
     * Sets the divider flag, which the no-argument constructor leaves false.
     */
    public CommunitySearchUserRecyclerAdapter(String tag, boolean needDivider) {
        super(R.layout.item_community_user);
        this.needDivider = needDivider;
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, CommunityUserViewModel item) {
        ViewDataBinding binding = helper.getBinding(R.id.view_community_user_item);
        binding.setVariable(BR.user_item, item);
        // Applies the new item at once instead of on the next frame, so a recycled row does not
        // briefly show the previous user's values.
        binding.executePendingBindings();

        /**用户类型显示*/
        ArticleItemTool.getDefault().configUserVIPiCon(item.userType, (ImageView) helper.getView(R.id.img_vip));
        /**显示用户头像*/
        helper.setUrlAvatar(R.id.img_user_avatar, item.avatarUrl);

        helper.setGone(R.id.llayout_answer_layout, showAnswerLayout);
        // TextUtils.isEmpty treats null as empty, so a null title also passes false.
        helper.setGone(R.id.txt_user_title, !TextUtils.isEmpty(item.title));
        helper.setGone(R.id.divider, needDivider);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // When the layout has no binding, the library's own inflation is used and the root carries
        // no binding tag.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.view_community_user_item, binding);
        view.setClickable(false);
        return view;
    }
}
