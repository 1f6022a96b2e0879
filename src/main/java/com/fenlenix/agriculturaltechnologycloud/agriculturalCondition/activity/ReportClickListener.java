/*
 * Click handler that opens ReportActivity for the ContentActivity's current item, then closes that
 * activity's popup menu.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReportActivity;

final class ReportClickListener implements View.OnClickListener {
    final ContentActivity activity;

    ReportClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // contentId is turned into text by string concatenation and passed under the "nongqingId"
        // extra.
        this.activity.startActivity(new Intent(this.activity, ReportActivity.class).putExtra("nongqingId", this.activity.contentId + ""));
        this.activity.popupWindow.dismiss();
    }
}
