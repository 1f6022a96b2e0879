/*
 * Holds the single ImageView of a grid cell, which ButterKnife.bind fills from the iv_single view
 * in the cell's layout.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;

class NJGridImageAdapter$ViewHolder {
    @BindView(R.id.iv_single)
    ImageView image;

    NJGridImageAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
