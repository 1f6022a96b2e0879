/*
 * WebViewClient for the JifenRule screen. Its only override passes load errors straight to the
 * default WebViewClient handling, so errors behave as they would with a plain client.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class JifenRuleWebViewClient extends WebViewClient {
    final JifenRule rule;

    JifenRuleWebViewClient(JifenRule rule) {
        this.rule = rule;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
