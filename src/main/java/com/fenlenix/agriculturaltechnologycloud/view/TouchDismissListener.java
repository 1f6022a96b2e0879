/*
 * Touch listener for CustomPopupWindow that closes the popup and hides the keyboard for
 * answerEditText when a finger lifts above the comment input container.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.utils.InputMethodHelper;

final class TouchDismissListener implements View.OnTouchListener {

    TouchDismissListener(CustomPopupWindow customPopupWindow, Context context) {
        window = customPopupWindow;
        mContext = context;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getTop is measured from the container's parent while getY is measured from the touched
        // view. For example, with top 800, lifting at y 500 dismisses and lifting at 900 keeps the
        // popup.
        int top = window.contentView.findViewById(R.id.input_comment_container).getTop();
        int evtY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP && evtY < top) {
            window.dismiss();
            InputMethodHelper.getInstance(mContext).hideKeyboard(window.answerEditText);
        }
        // Returning true consumes every touch that reaches this listener, so the attached view
        // never runs its own onTouchEvent.
        return true;
    }

    final CustomPopupWindow window;
    final Context mContext;

}
