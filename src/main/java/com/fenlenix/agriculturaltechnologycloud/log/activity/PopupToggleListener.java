/*
 * Toggles ServiceContentActivity's more-options popup: a click closes it when it is open,
 * otherwise opens it beside the clicked view.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.Gravity;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.utils.DensityUtils;

final class PopupToggleListener implements View.OnClickListener {
  final ServiceContentActivity activity;

  PopupToggleListener(ServiceContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (activity.morePopup.isShowing()) {
        activity.morePopup.dismiss();
    } else {
        // Negated below, so the popup sits this many pixels left of the anchor and 10 px below it.
        int offset = DensityUtils.dp2px(activity, 70);
        activity.morePopup.showAsDropDown(v, -offset, 10);
        activity.morePopup.showAtLocation(v, Gravity.RIGHT, -offset, 10);
    }
  }
}
