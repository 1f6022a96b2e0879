/*
 * Debounced click forwarder for img_update_log_video; a burst of taps reaches
 * UpdateLogActivity.onClick only once.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UpdateLogVideoClickListener extends DebouncingOnClickListener {
  final UpdateLogActivity_ViewBinding binding;

  final UpdateLogActivity activity;

  UpdateLogVideoClickListener(UpdateLogActivity_ViewBinding binding, UpdateLogActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The clicked view is passed on so onClick can branch on its id.
    activity.onClick(view);
  }
}
