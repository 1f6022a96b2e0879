/*
 * Click handler that closes the held ContentActivity by finishing it; the clicked view itself is
 * not consulted.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.view.View;

final class ContentBackClickListener implements View.OnClickListener {
    final ContentActivity activity;

    ContentBackClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
