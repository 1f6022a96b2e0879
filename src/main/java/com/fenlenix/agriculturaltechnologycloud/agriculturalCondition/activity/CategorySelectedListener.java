/*
 * Turns a spinner selection into a numeric category code stored on the activity, and confirms real
 * choices with a short toast.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    final SendFarmMessage_Activity activity;

    CategorySelectedListener(SendFarmMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the activity's categories array, so that array must follow the same
        // item order as the spinner's adapter.
        String categoryName = activity.categories[position];
        // Labels map to codes 1 through 6 in this order, and 类别 maps to 0. A label outside the
        // list leaves the earlier code in place.
        if (categoryName.equals("病虫草害")) {
            activity.categoryIndex = 1;
        } else if (categoryName.equals("苗情")) {
            activity.categoryIndex = 2;
        } else if (categoryName.equals("自然灾害")) {
            activity.categoryIndex = 3;
        } else if (categoryName.equals("墒情")) {
            activity.categoryIndex = 4;
        } else if (categoryName.equals("疫情")) {
            activity.categoryIndex = 5;
        } else if (categoryName.equals("其他")) {
            activity.categoryIndex = 6;
        } else if (categoryName.equals("类别")) {
            activity.categoryIndex = 0;
        }
        // A toast appears only when the stored code is nonzero. For example, choosing 苗情 sets 2
        // and shows the toast.
        if (activity.categoryIndex != 0) {
            Toast.makeText(activity, "您选择了" + activity.categories[position], Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
