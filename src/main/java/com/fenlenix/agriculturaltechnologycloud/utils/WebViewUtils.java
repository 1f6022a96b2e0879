package com.fenlenix.agriculturaltechnologycloud.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Loads a page in a WebView with the settings the module's pages need (JavaScript, DOM storage,
 * page fitted to the width).
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    public static void loadUrl(String url, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }
}
