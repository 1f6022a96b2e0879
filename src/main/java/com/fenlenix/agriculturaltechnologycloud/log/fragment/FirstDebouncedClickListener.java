/*
 * Forwards a click from a view bound in LogFragment_ViewBinding to LogFragment.onClick, passing
 * the view along. The Butter Knife base class drops repeat clicks that come too close together.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FirstDebouncedClickListener extends DebouncingOnClickListener {
    final LogFragment_ViewBinding binding;
    final LogFragment fragment;

    FirstDebouncedClickListener(LogFragment_ViewBinding binding, LogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Runs once the debouncing base class lets the click through.
     */
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
