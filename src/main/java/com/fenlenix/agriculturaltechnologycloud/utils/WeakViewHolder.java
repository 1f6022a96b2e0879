/*
 * Wraps a view in a weak reference and derives the id used as the key in the countdown maps.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 缓存并代理view
 * 以弱引用的方式持有view对象，避免内存泄漏
 */
final class WeakViewHolder {

    protected Reference<View> viewRef;

    public WeakViewHolder(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        viewRef = new WeakReference<>(view);
    }

    public final View getView() {
        return viewRef.get();
    }

    public final int getViewId() {
        View view = viewRef.get();
        // Once the view has been collected, the holder's own identity hash is returned, so that id
        // no longer matches the view's entries.
        return (view == null) ? super.hashCode() : view.hashCode();
    }
}
