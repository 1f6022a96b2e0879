package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

final class ServiceContentDismissListener implements View.OnClickListener {
  final ServiceContentActivity activity;

  ServiceContentDismissListener(ServiceContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Sends the collect (service_record) action before closing the popup menu.
    ServiceContentActivity.sendServiceRecordAction(activity);
    activity.morePopup.dismiss();
  }
}
