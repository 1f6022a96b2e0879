/*
 * Applies the choice tapped in the shared popup, using popupMode to tell which list it came from.
 * Every choice first empties farmMessages and resets page to 1, then sets cityFilter or
 * typeFilter, updates the matching label, dismisses the popup and calls loadData.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    private final AgriculturalConditionFragment fragment;

    FilterItemClickListener(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cleared up front, and back to page 1, so the reload's results start a fresh list even
        // though refreshing is not set.
        fragment.farmMessages.clear();
        fragment.page = 1;
        if (fragment.popupMode == 1) {
            // Choosing "全国" clears the city filter, while any other row filters by its exact city
            // name.
            if (fragment.cityNames.get(position).equals("全国")) {
                fragment.cityFilter = "";
                fragment.locationText.setText("全国");
            } else {
                fragment.cityFilter = fragment.cityNames.get(position);
                fragment.locationText.setText(fragment.cityFilter);
            }
            fragment.loadData();
            fragment.popupWindow.dismiss();
        } else if (fragment.popupMode == 2) {
            // Maps the type label to the code the server expects, for example "墒情" gives
            // typeFilter "4"; "全部" clears it.
            if (fragment.typeNames.get(position).equals("病虫草害")) {
                fragment.typeFilter = "1";
            } else if (fragment.typeNames.get(position).equals("苗情")) {
                fragment.typeFilter = "2";
            } else if (fragment.typeNames.get(position).equals("自然灾害")) {
                fragment.typeFilter = "3";
            } else if (fragment.typeNames.get(position).equals("墒情")) {
                fragment.typeFilter = "4";
            } else if (fragment.typeNames.get(position).equals("疫情")) {
                fragment.typeFilter = "5";
            } else if (fragment.typeNames.get(position).equals("其他")) {
                fragment.typeFilter = "6";
            } else if (fragment.typeNames.get(position).equals("全部")) {
                fragment.typeFilter = "";
            }
            // An empty typeFilter means "全部" was chosen, so the label goes back to the generic
            // "种类".
            if (!TextUtils.isEmpty(fragment.typeFilter)) {
                fragment.typeText.setText(fragment.typeNames.get(position));
            } else {
                fragment.typeText.setText("种类");
            }
            fragment.popupWindow.dismiss();
            fragment.loadData();
        } else if (fragment.popupMode == 3) {
            // The single time option changes no filter; it only reloads from page 1.
            fragment.loadData();
            fragment.popupWindow.dismiss();
        }
    }
}
