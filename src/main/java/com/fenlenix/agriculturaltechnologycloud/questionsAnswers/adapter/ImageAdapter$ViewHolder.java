/*
 * Holder for one ImageAdapter cell with a preview image and a delete button. Both clicks go to the
 * same onClick, which sends the holder's current adapter position to the OnImageActionListener.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;

public class ImageAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_preview)
    ImageView iv_preview;
    OnImageActionListener listener;

    public ImageAdapter$ViewHolder(View view, OnImageActionListener onImageActionListener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = onImageActionListener;
        this.iv_preview.setOnClickListener(this);
        this.iv_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The view id picks preview or delete; getAdapterPosition can be RecyclerView.NO_POSITION
        // (-1) while the item is being removed, and that value is passed on unchanged.
        int id = view.getId();
        if (id == com.fenlenix.agriculturaltechnologycloud.R.id.iv_preview) {
            this.listener.onImageClick(getAdapterPosition());
        } else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.iv_delete) {
            this.listener.onImageDelete(getAdapterPosition());
        }
    }
}
