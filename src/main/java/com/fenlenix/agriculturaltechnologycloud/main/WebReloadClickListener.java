/*
 * Click listener kept by the view binding that turns a debounced click on the reload view into a
 * call on the activity.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base lets rapid repeated taps reach WebViewActivity.onClick only once.
 */
final class WebReloadClickListener extends DebouncingOnClickListener {
    final WebViewActivity_ViewBinding binding;
    final WebViewActivity activity;

    WebReloadClickListener(WebViewActivity_ViewBinding viewBinding, WebViewActivity webViewActivity) {
        binding = viewBinding;
        activity = webViewActivity;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is not passed on, because the activity's onClick takes no arguments.
        activity.onClick();
    }
}
