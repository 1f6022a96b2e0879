/*
 * Opens the shared popup with the type labels under the location bar and marks it as type mode.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.view.View;
import android.view.ViewGroup;

final class TypeClickListener implements View.OnClickListener {
    private final AgriculturalConditionFragment fragment;

    TypeClickListener(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Resets any half-screen height left by the city popup, so the seven type rows take only
        // the space they need.
        fragment.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        fragment.choiceAdapter.setItems(fragment.typeNames);
        fragment.popupWindow.showAsDropDown(fragment.locationLayout);
        fragment.popupMode = 2;
    }
}
