/*
 * Routes clicks on one UpdateLogActivity control into the activity's shared onClick handler,
 * keeping the generated binding and the activity passed at construction.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the add-picture click to UpdateLogActivity.onClick; debouncing drops rapid repeats.
 */
final class UpdateLogAddPicClickListener extends DebouncingOnClickListener {
  final UpdateLogActivity_ViewBinding binding;

  final UpdateLogActivity target;

  UpdateLogAddPicClickListener(UpdateLogActivity_ViewBinding binding, UpdateLogActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // The clicked view goes through unchanged, letting one onClick serve several controls.
    target.onClick(view);
  }
}
