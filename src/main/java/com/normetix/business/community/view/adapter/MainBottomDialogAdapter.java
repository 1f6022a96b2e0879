/*
 * Fills one fixed menu layout for each PopMenuItem with its title and drawable, giving the first
 * row a 22dp left margin and every later row 20dp.
 */
package com.normetix.business.community.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normetix.common.R;
import com.normetix.common.adapter.RecyclerViewBaseViewHolder;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.view.popview.PopMenuItem;

public class MainBottomDialogAdapter extends BaseQuickAdapter<PopMenuItem, RecyclerViewBaseViewHolder> {
    public MainBottomDialogAdapter() {
        super(R.layout.item_main_bottom_dialog);
    }

    @Override
    protected void convert(RecyclerViewBaseViewHolder helper, PopMenuItem item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.llayout_root).getLayoutParams();
        // Both margins are set each time because a recycled holder may carry the other value; a
        // row that moves from position 0 to 1 drops from 22dp to 20dp.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.leftMargin = UIUtil.dip2pixel(mContext, 22);
        } else {
            layoutParams.leftMargin = UIUtil.dip2pixel(mContext, 20);
        }
        helper.getView(R.id.llayout_root).setLayoutParams(layoutParams);
        helper.setText(R.id.text, item.getTitle());
        ImageView img = helper.getView(R.id.image);
        img.setImageDrawable(item.getDrawable());
    }
}
