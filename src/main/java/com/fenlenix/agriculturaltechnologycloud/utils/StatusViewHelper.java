/*
 * Updates a status label. A null or empty status changes nothing. Any other status hides sexView
 * when it is non-null, and every branch sets mStatus to empty text.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class StatusViewHelper {
    /**
     * 状态不为空时隐藏图标并清空状态文字
     */
    public static void updateStatusView(ImageView sexView, String status, TextView mStatus) {
        if (!TextUtils.isEmpty(status)) {
            if (sexView != null)
                sexView.setVisibility(View.INVISIBLE);

            if (status.equals("Web") || status.equals("电脑")) {
                // mStatus is used without a null check, so it must be non-null whenever status has
                // text.
                mStatus.setText("");
            } else if (status.equals("Mobile") || TextUtils.isEmpty(status) || status.equals("手机")) {
                mStatus.setText("");
            } else {
                mStatus.setText("");
            }
        }
    }
}
