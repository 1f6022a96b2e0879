/*
 * Binds WebViewActivity's view fields by id and wires the notice view's click to a reload. The
 * constructor looks up each required view in source and throws if one is missing, and unbind
 * clears the fields and the listener again.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;
    private View clickSource;

    @UiThread
    public WebViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_activity_webview, "field 'mTitleBar'", TitleBar.class);
        // The notice view is kept as clickSource so that unbind can detach its listener.
        View clickView = Utils.findRequiredView(source, R.id.tv_activity_webview, "field 'tvNotive' and method 'onClick'");
        target.tvNotive = Utils.castView(clickView, R.id.tv_activity_webview, "field 'tvNotive'", TextView.class);
        clickSource = clickView;
        clickView.setOnClickListener(new WebReloadClickListener(this, target));
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_activity_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.tvNotive = null;
        target.mWebView = null;

        clickSource.setOnClickListener(null);
        clickSource = null;

        this.target = null;
    }
}
