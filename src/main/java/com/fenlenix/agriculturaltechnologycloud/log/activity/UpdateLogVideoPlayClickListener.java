/*
 * Passes clicks from one UpdateLogActivity control to the activity's onClick; the binding and the
 * activity are fixed when the listener is built.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the video play click to UpdateLogActivity.onClick; debouncing drops rapid repeats.
 */
final class UpdateLogVideoPlayClickListener extends DebouncingOnClickListener {
  final UpdateLogActivity_ViewBinding binding;

  final UpdateLogActivity target;

  UpdateLogVideoPlayClickListener(UpdateLogActivity_ViewBinding binding, UpdateLogActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // Forwarding the clicked view lets a single onClick handle several controls.
    target.onClick(view);
  }
}
