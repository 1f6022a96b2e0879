/*
 * Click handler that forwards a click from the expert list view binding to the activity's
 * onViewClicked; DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ViewBindingClickListener extends DebouncingOnClickListener {
    final NewExpertListActivity_ViewBinding binding;
    final NewExpertListActivity target;

    ViewBindingClickListener(NewExpertListActivity_ViewBinding expertListActivity_ViewBinding, NewExpertListActivity expertListActivity) {
        this.binding = expertListActivity_ViewBinding;
        this.target = expertListActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onViewClicked();
    }
}
