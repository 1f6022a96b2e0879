/*
 * ButterKnife binding for LogStarACommentView. The constructor finds seven views by id in source
 * and assigns them to the view's fields. unbind nulls those fields and clears target, so a second
 * unbind throws IllegalStateException. A missing id, or a view of the wrong type, makes the
 * constructor throw, so the inflated layout must contain all seven.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class LogStarACommentView_ViewBinding<T extends LogStarACommentView> implements Unbinder {
    protected T target;

    @UiThread
    public LogStarACommentView_ViewBinding(T target, View source) {
        this.target = target;

        target.starpic = Utils.findRequiredViewAsType(source, R.id.starpic, "field 'starpic'", ImageView.class);
        target.starpeople = Utils.findRequiredViewAsType(source, R.id.starpeople, "field 'starpeople'", TextView.class);
        target.morecomment = Utils.findRequiredViewAsType(source, R.id.morecomment, "field 'morecomment'", TextView.class);
        target.starpeopleSquare = Utils.findRequiredViewAsType(source, R.id.starpeopleSquare, "field 'starpeopleSquare'", LinearLayout.class);
        // divider is declared as a plain View, so it is looked up with findRequiredView and no
        // type conversion.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.pinlun = Utils.findRequiredViewAsType(source, R.id.pinlun, "field 'pinlun'", LinearLayout.class);
        target.commentSquare = Utils.findRequiredViewAsType(source, R.id.commentSquare, "field 'commentSquare'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.starpic = null;
        target.starpeople = null;
        target.morecomment = null;
        target.starpeopleSquare = null;
        target.divider = null;
        target.pinlun = null;
        target.commentSquare = null;

        // After this the binding cannot be used again.
        this.target = null;
    }
}
