/*
 * Sends debounced clicks from a bound view to AskActivity.onViewClicked, which chooses the action
 * by the clicked view.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AskViewClickListener5 extends DebouncingOnClickListener {
    final AskActivity_ViewBinding binding;
    final AskActivity activity;

    AskViewClickListener5(AskActivity_ViewBinding binding, AskActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class drops rapid repeat taps before this call.
        activity.onViewClicked(view);
    }
}
