/*
 * Click listener for one bound view. DebouncingOnClickListener drops rapid repeat taps before
 * doClick runs, and doClick passes the view to the activity's onClick.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ClickBindingListenerThree extends DebouncingOnClickListener {
    final UpdateLogActivity_ViewBinding binding; final UpdateLogActivity activity;

    ClickBindingListenerThree(UpdateLogActivity_ViewBinding binding, UpdateLogActivity activity) { super(); this.binding = binding; this.activity = activity; }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
