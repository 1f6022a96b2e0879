/*
 * Relays a click on a view bound by LogFragment_ViewBinding to LogFragment.onClick with that view.
 * The Butter Knife base class filters out rapid repeat clicks.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SecondDebouncedClickListener extends DebouncingOnClickListener {
    final LogFragment_ViewBinding binding;
    final LogFragment fragment;

    SecondDebouncedClickListener(LogFragment_ViewBinding binding, LogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called only for clicks the debouncing base class accepts.
     */
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
