/*
 * Shows local image files in a RecyclerView. Each row uses the photo picker library's item layout
 * through PhotoViewHolder, and onBindViewHolder loads the file at that position with Glide,
 * showing a low-resolution thumbnail first.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.R;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public final class PhotoPickerAdapter extends RecyclerView.Adapter {

    private Context                context;
    private LayoutInflater         inflater;
    /**
     * The constructor replaces this with the caller's list by reference, not a copy, so the
     * caller's later changes appear after a refresh. That list must not be null, since
     * getItemCount calls size on it.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();


    public PhotoPickerAdapter(Context context, ArrayList<String> paths) {
        photoPaths = paths;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        return new PhotoViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        File file = new File(photoPaths.get(position));
        Uri uri = Uri.fromFile(file);
        // Skips the load when AndroidLifecycleUtils reports that the view's context cannot load
        // images; the row then keeps its previous drawable.
        if (AndroidLifecycleUtils.canLoadImage(
                photoViewHolder.imageView.getContext())) {
            // thumbnail(0.1f) first shows the image at a tenth of its size while the full image
            // loads.
            Glide.with(context)
                 .load(uri)
                 .thumbnail(0.1f)
                 .into(photoViewHolder.imageView);
        }
    }

}
