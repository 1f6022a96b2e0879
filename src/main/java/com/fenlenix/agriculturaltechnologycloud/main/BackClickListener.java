/*
 * Click handler that closes the WebViewActivity it was built with, so any view it is set on acts
 * as a back button.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    BackClickListener(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
