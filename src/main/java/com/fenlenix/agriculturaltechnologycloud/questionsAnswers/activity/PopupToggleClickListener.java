package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.fenlenix.agriculturaltechnologycloud.utils.DensityUtils;

/**
 * Shows or dismisses the options popup of TestActivity.
 */
final class PopupToggleClickListener implements View.OnClickListener {
    final TestActivity activity;

    PopupToggleClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        } else {
            // 70dp is converted to pixels and used as a leftward offset with 10px down.
            int offset = DensityUtils.dip2px(activity, 70.0f);
            PopupWindow window = activity.popupWindow;
            window.showAsDropDown(view, -offset, 10);
            activity.popupWindow.showAtLocation(view, Gravity.RIGHT, -offset, 10);
        }
    }
}
