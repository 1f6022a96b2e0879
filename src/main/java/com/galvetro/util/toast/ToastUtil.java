/*
 * Short toasts that ignore a null context and use the application context, so a toast holds no
 * reference to an activity.
 */
package com.galvetro.util.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtil {

    public static void showMessage(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the string resource, then delegates to the text overload.
     */
    public static void showMessage(Context context, int resId) {
        if (context == null) {
            return;
        }
        showMessage(context, context.getString(resId));
    }
}
