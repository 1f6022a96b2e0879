/*
 * Debounced click forwarder for img_update_log_picture; doClick passes the clicked view straight
 * to UpdateLogActivity.onClick.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UpdateLogPictureClickListener extends DebouncingOnClickListener {
  final UpdateLogActivity_ViewBinding binding;

  final UpdateLogActivity activity;

  UpdateLogPictureClickListener(UpdateLogActivity_ViewBinding binding, UpdateLogActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The shared onClick identifies this view by its id.
    activity.onClick(view);
  }
}
