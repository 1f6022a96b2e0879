/*
 * Close-button handler: sets result code 200 on ScoreRocordActivity, then finishes it so the
 * caller receives that code.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.view.View;

final class ScoreRecordCloseListener implements View.OnClickListener {
    final ScoreRocordActivity activity;

    ScoreRecordCloseListener(ScoreRocordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setResult(200);
        activity.finish();
    }
}
