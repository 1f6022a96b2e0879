/*
 * Debounced click forwarder for img_update_log_voice, handing each accepted click to
 * UpdateLogActivity.onClick.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UpdateLogVoiceClickListener extends DebouncingOnClickListener {
  final UpdateLogActivity_ViewBinding binding;

  final UpdateLogActivity activity;

  UpdateLogVoiceClickListener(UpdateLogActivity_ViewBinding binding, UpdateLogActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The shared onClick tells this view apart from the others by its id.
    activity.onClick(view);
  }
}
