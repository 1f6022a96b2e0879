/*
 * Enum that pairs a photo-pick target with a view id. Its single constant uses img_pick_photo.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.support.annotation.IdRes;

import com.fenlenix.agriculturaltechnologycloud.R;

enum PhotoPickTarget {
    PickPhototv(R.id.img_pick_photo);

    @IdRes
    final int resId;

    PhotoPickTarget(@IdRes int resId) {
        this.resId = resId;
    }
}
