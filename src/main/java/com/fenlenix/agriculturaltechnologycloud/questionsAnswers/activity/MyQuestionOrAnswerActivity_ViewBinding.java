/*
 * Binds the activity's two view fields by looking each one up in the source view as a required
 * view of the expected type. unbind clears both fields and drops the target. A second unbind call
 * throws.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;

public class MyQuestionOrAnswerActivity_ViewBinding <T extends MyQuestionOrAnswerActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyQuestionOrAnswerActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is another type; the quoted string names the
        // field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", ATTitleBar.class);
        target.containerFrag = Utils.findRequiredViewAsType(source, R.id.container_frag,"field 'containerFrag'", FrameLayout.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a repeated call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBar = null;
        target.containerFrag = null;
        this.target = null;
    }
}
