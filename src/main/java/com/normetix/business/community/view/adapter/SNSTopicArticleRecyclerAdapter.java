/*
 * Extends the hot-information list adapter for topic articles, registering item types 14 and 15 to
 * single- and multi-picture thread layouts and binding only those two. Each bind first runs the
 * base class binding, then adjusts the avatar, heat views and name colour. It also wires the
 * avatar and name so that tapping either opens the author's details through the inherited
 * articleItemActionListener. The showHeat flag is read at bind time, so changing it affects only
 * rows bound afterwards.
 */
package com.normetix.business.community.view.adapter;

import android.content.Context;

import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.IInfomationItem;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;

import java.util.List;

public class SNSTopicArticleRecyclerAdapter extends HotInfomationRecyclerAdapter {
    /**
     * Passed as the flag to setGone for the hit-count text in both layouts; defaults to true.
     */
    private Boolean showHeat = true;

    public SNSTopicArticleRecyclerAdapter(Context context, List<IInfomationItem> data) {
        super(context, data);
        mData = data;
        // Type 14 maps to the single-picture layout and 15 to the multi-picture one; convert
        // dispatches on the same numbers, so both places must change together.
        addItemType(14, R.layout.item_ng_thread_single_picture);
        addItemType(15, R.layout.item_ng_thread_multi_picture);
    }

    public void setShowHeat(Boolean showHeat) {
        this.showHeat = showHeat;
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, IInfomationItem item) {
        // Items of any other type get no binding from this adapter.
        switch (item.getItemType()) {
            case 14:
                setSinglePicView(helper, item);
                break;
            case 15:
                setMultiPicView(helper, item);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setSinglePicView(RecyclerViewBaseViewHolder helper, IInfomationItem item) {
        // The base binding runs first so the calls below take effect over whatever it set on the
        // same views.
        super.setSinglePicView(helper, item);
        // Items of types 14 and 15 must be CommunityArticleRecyclerViewModel instances, or this
        // cast throws ClassCastException.
        CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
        helper.setUrlImage(R.id.img_avatar, model.userAvatarUrl);
        helper.setGone(R.id.img_avatar, true);
        helper.setGone(R.id.image_hit, true);
        helper.setGone(R.id.txt_single_pic_hit, showHeat);
        helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.normetix_text_color_black));
        helper.setUrlImage(R.id.img_avatar, model.userAvatarUrl);
        setClickUserViewAction(helper, model);
    }

    @Override
    protected void setMultiPicView(RecyclerViewBaseViewHolder helper, IInfomationItem item) {
        super.setMultiPicView(helper, item);
        helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.normetix_text_color_black));
        helper.setGone(R.id.img_avatar, true);
        helper.setGone(R.id.img_heat, true);
        helper.setGone(R.id.txt_hit, showHeat);
        CommunityArticleRecyclerViewModel model = (CommunityArticleRecyclerViewModel) item;
        helper.setUrlImage(R.id.img_avatar, model.userAvatarUrl);
        setClickUserViewAction(helper, model);
    }

    private void setClickUserViewAction(RecyclerViewBaseViewHolder helper, CommunityArticleRecyclerViewModel model) {
        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set after binding is still used; with none set the click does nothing.
        helper.getView(R.id.img_avatar).setOnClickListener(v -> {
            if (articleItemActionListener != null) {
                articleItemActionListener.onShowUserDetailAction(model.userID);
            }
        });
        helper.getView(R.id.txt_name).setOnClickListener(v -> {
            if (articleItemActionListener != null) {
                articleItemActionListener.onShowUserDetailAction(model.userID);
            }
        });
    }

}
