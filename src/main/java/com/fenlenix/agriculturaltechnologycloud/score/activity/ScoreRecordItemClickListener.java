/*
 * Item-click listener for ScoreRocordActivity's list. Its onItemClick body is empty, so a row
 * click does nothing through this listener.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.view.View;
import android.widget.AdapterView;

final class ScoreRecordItemClickListener implements AdapterView.OnItemClickListener {
    final ScoreRocordActivity activity;

    ScoreRecordItemClickListener(ScoreRocordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
    }
}
