/*
 * Debounced click forwarder for the message_comit view, so rapid repeat taps are dropped before
 * reaching UpdateLogActivity.onClick.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UpdateLogMessageComitClickListener extends DebouncingOnClickListener {
  final UpdateLogActivity_ViewBinding binding;

  final UpdateLogActivity activity;

  UpdateLogMessageComitClickListener(UpdateLogActivity_ViewBinding binding, UpdateLogActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The activity's shared onClick receives this view and branches on its id.
    activity.onClick(view);
  }
}
