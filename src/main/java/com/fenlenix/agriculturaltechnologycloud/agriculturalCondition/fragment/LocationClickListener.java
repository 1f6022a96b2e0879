/*
 * Opens the shared popup with the city list under the location bar and marks it as city mode.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.view.View;

final class LocationClickListener implements View.OnClickListener {
    private final AgriculturalConditionFragment fragment;

    LocationClickListener(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The city list is long, so the popup is capped at half the screen height; the other
        // popups reset it to wrap content.
        fragment.popupWindow.setHeight(fragment.screenHeight / 2);
        fragment.choiceAdapter.setItems(fragment.cityNames);
        fragment.popupWindow.showAsDropDown(fragment.locationLayout);
        // Set after showing; it is only read when a row is tapped, so the order does not matter.
        fragment.popupMode = 1;
    }
}
