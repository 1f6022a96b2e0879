/*
 * Keeps clicked links inside the same WebView by loading the URL itself and returning true, so no
 * other app handles it.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前WebView中打开链接
 *
 */
final class InAppWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
