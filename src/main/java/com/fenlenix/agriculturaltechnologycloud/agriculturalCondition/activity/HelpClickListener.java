/*
 * Opens WebViewActivity on the help page for this form.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.main.WebViewActivity;

final class HelpClickListener implements View.OnClickListener {
    final SendFarmMessage_Activity activity;

    HelpClickListener(SendFarmMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The extras carry the page address, the title text, a false showshare flag and an empty
        // des value.
        intent.putExtra("url", "http://farm-help.example/resources/android/standard/nongqing.html");
        intent.putExtra("title", "帮助");
        intent.putExtra("showshare", false);
        intent.putExtra("des", "");
        activity.startActivity(intent);
    }
}
