/*
 * RecyclerView adapter that shows a list of image URLs, one ImageView per row, each loaded through
 * ImageUtil.
 */
package com.normetix.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normetix.common.R;
import com.normetix.common.utils.ImageUtil;

import java.util.List;

/**
 * 图片列表
 */
public class HorizontalImgGridAdapter extends RecyclerView.Adapter<HorizontalImgGridAdapter.Holder> {
    private Context context;
    /**
     * May be null; getItemCount() then reports zero rows, so nothing is bound.
     */
    private List<String> imgUrlList;

    public HorizontalImgGridAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.imgUrlList = urlList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_img, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Loads with the context given to the constructor, not the parent view's context.
        ImageUtil.showImage(context, holder.itemImg, imgUrlList.get(position));
    }

    @Override
    public int getItemCount() {
        return imgUrlList == null ? 0 : imgUrlList.size();
    }

    /**
     * Keeps the ImageView so binding a recycled row needs no new findViewById.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public ImageView itemImg;

        public Holder(View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.img_news_item_grid);
        }
    }
}
