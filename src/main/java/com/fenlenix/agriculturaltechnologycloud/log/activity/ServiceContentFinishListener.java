/*
 * Click handler that calls finish on ServiceContentActivity, closing it whichever view it is
 * attached to.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

final class ServiceContentFinishListener implements View.OnClickListener {
  final ServiceContentActivity activity;

  ServiceContentFinishListener(ServiceContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
