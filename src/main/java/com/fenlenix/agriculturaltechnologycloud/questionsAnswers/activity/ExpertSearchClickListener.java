/*
 * Listener object created and held by the view binding; the binding reference is stored with it,
 * and each accepted click becomes a call on the target activity.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the search button click to NewExpertListActivity.onViewClicked; debouncing drops rapid repeats.
 */
final class ExpertSearchClickListener extends DebouncingOnClickListener {
  final NewExpertListActivity_ViewBinding binding;

  final NewExpertListActivity target;

  ExpertSearchClickListener(NewExpertListActivity_ViewBinding binding, NewExpertListActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // The clicked view is dropped.
    target.onViewClicked();
  }
}
