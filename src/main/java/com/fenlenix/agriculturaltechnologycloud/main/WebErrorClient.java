/*
 * WebView client built around a WebViewActivity; when a resource fails to load, it only passes the
 * view, request and error on to the default WebViewClient error handling.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebErrorClient extends WebViewClient {
    final WebViewActivity activity;

    WebErrorClient(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
