/*
 * Grid adapter for NJHomeMineListBean pictures that can take a second list, extraPics, through
 * setExtraPics. The count comes from pics unless pics is an empty list, in which case extraPics
 * decides it. For each position getView prefers extraPics and falls back to pics. Once a cell is
 * drawn while pics is null or empty, pics is replaced by extraPics, so later counts, getItem and
 * click listeners use that list.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NJHomeMineListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class NJGridImageAdapter extends BaseAdapter {
    private List<NJHomeMineListBean.ResultBean.PicsBean> extraPics;
    Context context;
    private List<NJHomeMineListBean.ResultBean.PicsBean> pics;

    public NJGridImageAdapter(Context context, List<NJHomeMineListBean.ResultBean.PicsBean> list) {
        this.context = context;
        this.pics = list;
    }

    @Override
    public final int getCount() {
        // Example: an empty pics with 3 extraPics gives 3, a null pics gives 0 even when extraPics
        // is set, and 2 pics give 2 whatever extraPics holds.
        if (this.pics != null && this.pics.size() == 0) {
            return this.extraPics == null ? 0 : this.extraPics.size();
        } else {
            return this.pics == null ? 0 : this.pics.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        return this.pics.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        NJGridImageAdapter$ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(this.context, R.layout.item_single_image, null);
            viewHolder = new NJGridImageAdapter$ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (NJGridImageAdapter$ViewHolder) view.getTag();
        }
        // The cell's picture from extraPics is loaded first where extraPics has one for this
        // position. Otherwise pics is used.
        if (this.extraPics == null || this.extraPics.size() <= position) {
            if (!(this.pics == null || this.pics.size() == 0)) {
                Picasso.with(this.context).load(this.pics.get(position).getPath()).placeholder(R.drawable.rz_mr_bg).fit().centerCrop().into(viewHolder.image);
            }
        } else {
            Picasso.with(this.context).load(this.extraPics.get(position).getPath()).placeholder(R.drawable.rz_mr_bg).fit().centerCrop().into(viewHolder.image);
        }
        // The swap stays in place. After it, a new list passed to setExtraPics changes which
        // pictures load at each position but not the count, which follows the old list now held in
        // pics.
        if (this.pics == null || this.pics.size() == 0) {
            this.pics = this.extraPics;
        }
        List<NJHomeMineListBean.ResultBean.PicsBean> list = this.pics;
        // The listener gets pics, not extraPics, even when the picture shown came from extraPics.
        viewHolder.image.setOnClickListener(new NJGridImageClickListener(this, list, position));
        return view;
    }

    public final void setExtraPics(List<NJHomeMineListBean.ResultBean.PicsBean> list) {
        this.extraPics = list;
        notifyDataSetChanged();
    }
}
