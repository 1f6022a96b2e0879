package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

final class ServiceContentDismissListener implements View.OnClickListener {
  final ServiceContentActivity activity;

  ServiceContentDismissListener(ServiceContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Calls destory() on the activity before closing the popup menu.
    activity.destory();
    activity.morePopup.dismiss();
  }
}
