/*
 * Opens ReportActivity for the current log from the more-options popup, then closes that popup.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ReportActivity;

final class ReportClickListener implements View.OnClickListener {
  final ServiceContentActivity activity;

  ReportClickListener(ServiceContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // id + "" turns the id into text, so the logId extra is stored as a String; for example 42
    // becomes "42".
    activity.startActivity(
            new Intent(activity, ReportActivity.class).putExtra("logId", activity.id + ""));
    activity.morePopup.dismiss();
  }
}
