package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ScrollToTopWebViewClient extends WebViewClient {
    final ContentActivity activity;

    ScrollToTopWebViewClient(ContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // After every page load, scrolls back to the top unless idType is "2". idType
        // must not be null here.
        if (!this.activity.idType.equals("2")) {
            this.activity.scrollView.smoothScrollTo(0, 0);
        }
    }
}
