/*
 * Binds and clears the image view of a GridImageAdapter$ViewHolder. The constructor looks up
 * iv_single and fails if that view is missing or is not an ImageView. unbind nulls the field and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class GridImageAdapter$ViewHolder_ViewBinding<T extends GridImageAdapter$ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GridImageAdapter$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        t.image = Utils.findRequiredViewAsType(view, R.id.iv_single, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder.image = null;
        this.target = null;
    }
}
