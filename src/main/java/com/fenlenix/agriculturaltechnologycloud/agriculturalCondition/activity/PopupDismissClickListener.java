package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {
    final ContentActivity activity;

    PopupDismissClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Sends the collect record first, then closes the popup menu.
        ContentActivity.reportContent(this.activity);
        this.activity.popupWindow.dismiss();
    }
}
