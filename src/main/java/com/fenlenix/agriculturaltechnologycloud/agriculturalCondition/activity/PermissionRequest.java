package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.support.annotation.IdRes;

import com.fenlenix.agriculturaltechnologycloud.R;

/**
 * A permission request for a picking control: viewId tells which control asked, and the ordinal is
 * used as the permission request code.
 */
enum PermissionRequest {
    PickPhoto(R.id.img_pick_photo);

    @IdRes
    final int viewId;

    PermissionRequest(@IdRes int viewId) {
        this.viewId = viewId;
    }
}
