/*
 * Click handler that closes MyUpdateLogActivity by calling finish on it, whichever view was
 * clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

final class MyUpdateLogFinishListener implements View.OnClickListener {
  final MyUpdateLogActivity activity;

  MyUpdateLogFinishListener(MyUpdateLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
