/*
 * Debounced click forwarder for the view with id image; DebouncingOnClickListener calls doClick,
 * which hands the view to UpdateLogActivity.onClick.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UpdateLogImageClickListener extends DebouncingOnClickListener {
  final UpdateLogActivity_ViewBinding binding;

  final UpdateLogActivity activity;

  UpdateLogImageClickListener(UpdateLogActivity_ViewBinding binding, UpdateLogActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The shared onClick tells this view apart by its id.
    activity.onClick(view);
  }
}
