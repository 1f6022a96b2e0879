/*
 * Fills and clears the one text field of a search type cell holder. The constructor finds the view
 * by ID as a TextView, throwing if it is missing or of another class. unbind nulls it and then the
 * target, so a second unbind throws.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class SearchTypeOneAdapter$ViewHolder_ViewBinding<T extends SearchTypeOneAdapter$ViewHolder> implements Unbinder
{
    protected T target;
    
    @UiThread
    public SearchTypeOneAdapter$ViewHolder_ViewBinding(final T target, final View view) {
        this.target = target;
        target.type1 = Utils.findRequiredViewAsType(view, R.id.type1, "field 'type1'", TextView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.type1 = null;
        this.target = null;
    }
}
