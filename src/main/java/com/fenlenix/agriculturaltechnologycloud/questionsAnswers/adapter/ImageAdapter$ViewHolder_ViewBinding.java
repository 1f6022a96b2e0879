/*
 * Binds and clears the preview and delete image views of an ImageAdapter$ViewHolder. Each lookup
 * fails if its view is missing or has the wrong type. unbind nulls both fields and the target, and
 * calling it again throws IllegalStateException.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class ImageAdapter$ViewHolder_ViewBinding<T extends ImageAdapter$ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ImageAdapter$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        t.iv_preview = Utils.findRequiredViewAsType(view, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
        t.iv_delete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder.iv_preview = null;
        holder.iv_delete = null;
        this.target = null;
    }
}
