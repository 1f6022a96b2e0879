/*
 * Wraps the system InputMethodManager in a singleton for showing and hiding the soft keyboard. The
 * manager is taken once from the first context given. The stored context matters only to
 * hideKeyboardForActivity, which needs it to be an Activity.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 对InputMethodManager相关操作的封装类
 *
 */
public final class InputMethodHelper {
    private Context context;

    private InputMethodManager inputMethodManager;
    private static InputMethodHelper instance;

    private InputMethodHelper(Context context) {
        // The first context is kept until a later getInstance call passes an Activity, which
        // replaces it. Later calls with another kind of context reuse it.
        this.context = context;
        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Passing an Activity on each call keeps hideKeyboardForActivity pointed at the current
     * screen.
     */
    public static InputMethodHelper getInstance(Context context) {
        if (instance == null) {
            instance = new InputMethodHelper(context);
        } else if (context instanceof Activity) {
            instance.context = context;
        }
        return instance;
    }

    /**
     * 显示键盘
     */
    public final void showKeyboard(EditText et) {
        // The view must be focusable and hold focus before showSoftInput will attach the keyboard
        // to it.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        inputMethodManager.showSoftInput(et, 0);
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard(EditText et) {
        et.clearFocus();
        // The window token picks the window whose keyboard is closed, and flag 0 requests no
        // special hide behavior.
        inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboardForActivity() {
        // 收起键盘
        View view = ((Activity) context).getWindow().peekDecorView();
        // The cast above throws ClassCastException unless the stored context is an Activity.
        // peekDecorView gives null before the window's view exists, and then nothing is hidden.
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }
}
