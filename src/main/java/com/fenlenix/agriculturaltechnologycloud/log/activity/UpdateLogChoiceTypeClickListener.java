/*
 * Connects one UpdateLogActivity control to the activity's common onClick; both references are
 * fixed in final fields when the binding builds this listener.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the service-type click to UpdateLogActivity.onClick; debouncing drops rapid repeats.
 */
final class UpdateLogChoiceTypeClickListener extends DebouncingOnClickListener {
  final UpdateLogActivity_ViewBinding binding;

  final UpdateLogActivity target;

  UpdateLogChoiceTypeClickListener(UpdateLogActivity_ViewBinding binding, UpdateLogActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // target receives the very view that was clicked, so it can branch on that view.
    target.onClick(view);
  }
}
