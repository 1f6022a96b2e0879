/*
 * Opens the shared popup with the single time option under the location bar and marks it as time
 * mode.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.view.View;
import android.view.ViewGroup;

final class TimeClickListener implements View.OnClickListener {
    private final AgriculturalConditionFragment fragment;

    TimeClickListener(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Resets any half-screen height left by the city popup so the short list fits its
        // contents.
        fragment.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        fragment.choiceAdapter.setItems(fragment.timeTypes);
        fragment.popupWindow.showAsDropDown(fragment.locationLayout);
        fragment.popupMode = 3;
    }
}
