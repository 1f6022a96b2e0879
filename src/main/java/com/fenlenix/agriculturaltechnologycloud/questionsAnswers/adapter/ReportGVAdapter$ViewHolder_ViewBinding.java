/*
 * Fills and clears the five view fields of a report type cell holder. The constructor looks each
 * view up by ID and class and stores it on the target, throwing if a view is missing or of another
 * class. unbind nulls these fields and then the target, so unbinding twice throws.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class ReportGVAdapter$ViewHolder_ViewBinding<T extends ReportGVAdapter$ViewHolder> implements Unbinder
{
    protected T target;
    
    @UiThread
    public ReportGVAdapter$ViewHolder_ViewBinding(final T target, final View view) {
        this.target = target;
        target.radiobutton = Utils.findRequiredViewAsType(view, R.id.radiobutton, "field 'radiobutton'", RadioButton.class);
        target.radiogroup = Utils.findRequiredViewAsType(view, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.lin = Utils.findRequiredViewAsType(view, R.id.lin, "field 'lin'", LinearLayout.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.radiobutton = null;
        target.radiogroup = null;
        target.img = null;
        target.name = null;
        target.lin = null;
        // Nulled last, so the check above catches a repeated unbind.
        this.target = null;
    }
}
