/*
 * Routes clicks on one LogFragment filter view into the fragment's shared onClick, keeping the
 * binding and fragment given at construction.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the area filter click to LogFragment.onClick; debouncing drops rapid repeats.
 */
final class SearchLocationClickListener extends DebouncingOnClickListener {
  final LogFragment_ViewBinding binding;

  final LogFragment target;

  SearchLocationClickListener(LogFragment_ViewBinding binding, LogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // The view goes through unchanged, so onClick can tell the filters apart.
    target.onClick(view);
  }
}
