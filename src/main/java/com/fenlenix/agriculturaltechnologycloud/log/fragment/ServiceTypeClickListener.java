/*
 * Connects one LogFragment view to the fragment's single onClick; the binding and fragment are
 * fixed in final fields when this listener is built.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the service-type filter click to LogFragment.onClick; debouncing drops rapid repeats.
 */
final class ServiceTypeClickListener extends DebouncingOnClickListener {
  final LogFragment_ViewBinding binding;

  final LogFragment target;

  ServiceTypeClickListener(LogFragment_ViewBinding binding, LogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // Forwarding the clicked view lets the fragment branch on it.
    target.onClick(view);
  }
}
