/*
 * Detects the soft keyboard from the window's visible frame, and hides it through
 * InputMethodManager.
 */
package com.galvetro.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class SoftKeyboardUtils {

    /** 可见区域比窗口矮出四分之一以上时认为软键盘正在显示 */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int height = decor.getHeight();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        // For example, a decor height of 1920 with a visible bottom at 1100 leaves 820, which is
        // more than 480, so the keyboard counts as showing.
        return height - rect.bottom > height / 4;
    }

    public static void hideSystemSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view supplies the window token that hideSoftInputFromWindow needs. A null view does
        // nothing.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
