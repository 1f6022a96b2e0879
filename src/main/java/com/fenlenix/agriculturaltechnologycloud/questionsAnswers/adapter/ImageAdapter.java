/*
 * RecyclerView adapter for a row of picked local image files, with an optional add tile at the
 * end. Positions below the list size show a thumbnail and a delete button, and the one extra
 * position shows the add icon. Each holder reports taps through an ImageAdapterListener made for
 * this adapter.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenlenix.agriculturaltechnologycloud.R;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public final class ImageAdapter extends RecyclerView.Adapter {
    Activity activity;
    Context context;
    int currentMax;
    int maxCount;
    public OnImagesChangedListener listener;
    ArrayList<String> paths;
    boolean showAddButton;

    public ImageAdapter(ArrayList<String> paths, Context context, Activity activity, int maxCount, boolean showAddButton) {
        this.paths = paths;
        this.context = context;
        this.activity = activity;
        this.maxCount = maxCount;
        this.showAddButton = showAddButton;
        this.currentMax = maxCount;
    }

    @Override
    public final int getItemCount() {
        // Example with maxCount 9: 3 paths give 4 items, the last being the add tile, while 9
        // paths give 9 items, so the tile disappears at the limit. Without showAddButton the count
        // is just the list size.
        if (!this.showAddButton) {
            return this.paths.size();
        }
        if (this.paths.size() == this.maxCount) {
            return this.paths.size();
        }
        return this.paths.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageAdapter$ViewHolder viewHolder = (ImageAdapter$ViewHolder) holder;
        // Any position at or past the list size is the add tile, so the delete button is hidden
        // there.
        if (this.paths.size() > position) {
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(this.paths.get(position))) {
                Uri fromFile = Uri.fromFile(new File(this.paths.get(position)));
                // Glide first shows a thumbnail at a tenth of full size, and it loads only when
                // AndroidLifecycleUtils.canLoadImage allows it for the context; an empty path
                // loads nothing.
                if (AndroidLifecycleUtils.canLoadImage(this.context)) {
                    Glide.with(this.context).load(fromFile).thumbnail(0.1f).into(viewHolder.iv_preview);
                    return;
                }
                return;
            }
            return;
        }
        viewHolder.iv_delete.setVisibility(View.GONE);
        viewHolder.iv_preview.setImageResource(R.drawable.tianjia_icon);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null root, the item's layout params are not resolved against the RecyclerView
        // while inflating.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_preview_image, null, false);
        return new ImageAdapter$ViewHolder(view, new ImageAdapterListener(this));
    }

    public final void setCurrentMax(int i) {
        this.currentMax = i;
    }
}
