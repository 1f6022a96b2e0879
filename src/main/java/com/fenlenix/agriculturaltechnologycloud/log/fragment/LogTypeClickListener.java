package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the log-type filter click to LogFragment.onClick; debouncing drops rapid repeats.
 */
final class LogTypeClickListener extends DebouncingOnClickListener {
  final LogFragment_ViewBinding binding;

  final LogFragment target;

  LogTypeClickListener(LogFragment_ViewBinding binding, LogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
