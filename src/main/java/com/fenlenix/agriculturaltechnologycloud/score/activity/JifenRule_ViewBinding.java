/*
 * Binds JifenRule's two annotated fields in the ButterKnife pattern. The constructor finds each
 * required view by id in the source view and stores it on the target. unbind clears those fields
 * and the target reference, and it can run only once.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;

public class JifenRule_ViewBinding<T extends JifenRule> implements Unbinder {
    protected T target;

    @UiThread
    public JifenRule_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type. A layout mismatch therefore surfaces at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source,  R.id.jifenrule_title, "field 'titleBar'", ATTitleBar.class);
        target.webviewJifenrule = Utils.findRequiredViewAsType(source,  R.id.webview_jifenrule, "field 'webviewJifenrule'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.webviewJifenrule = null;

        // The target is dropped, so the binding no longer keeps the activity reachable.
        this.target = null;
    }
}
