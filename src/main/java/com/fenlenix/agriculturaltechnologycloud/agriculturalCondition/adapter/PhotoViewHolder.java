/*
 * Finds the photo image in a picker item row and hides its selection overlay, so rows show photos
 * with no selection mark.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import me.iwf.photopicker.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder  {
    /**
     * Package-visible so PhotoPickerAdapter can load images into it.
     */
    ImageView imageView;
    private   View      selectedView;
    
    public PhotoViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_photo);
        selectedView = itemView.findViewById(R.id.v_selected);
        selectedView.setVisibility(View.GONE);

    }
}
