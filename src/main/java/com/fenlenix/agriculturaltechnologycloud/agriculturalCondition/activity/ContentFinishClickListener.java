/*
 * Click handler that finishes the held ContentActivity, so any view it is attached to closes that
 * screen.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.view.View;

final class ContentFinishClickListener implements View.OnClickListener {
    final ContentActivity activity;

    ContentFinishClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
