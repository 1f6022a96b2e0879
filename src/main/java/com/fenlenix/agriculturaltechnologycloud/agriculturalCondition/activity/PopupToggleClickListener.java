/*
 * Click handler that toggles the ContentActivity's popup menu. A click while the popup shows
 * closes it; otherwise the popup is shown against the clicked view.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.view.Gravity;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.utils.DensityUtils;

final class PopupToggleClickListener implements View.OnClickListener {
    final ContentActivity activity;

    PopupToggleClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The early return stops a closing click from falling through and reopening the popup.
        if (this.activity.popupWindow.isShowing()) {
            this.activity.popupWindow.dismiss();
            return;
        }
        // Shifts the popup 70 dp left and 10 px down.
        int xOffset = -DensityUtils.dp2px(this.activity, 70.0f);
        this.activity.popupWindow.showAsDropDown(view, xOffset, 10);
        this.activity.popupWindow.showAtLocation(view, Gravity.RIGHT, xOffset, 10);
    }
}
