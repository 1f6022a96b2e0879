/*
 * Click handler that finishes the held MyAgriculturalConditionActivity, closing that screen
 * whichever view was clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.view.View;

final class MyConditionBackClickListener implements View.OnClickListener {
    final MyAgriculturalConditionActivity activity;

    MyConditionBackClickListener(MyAgriculturalConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
