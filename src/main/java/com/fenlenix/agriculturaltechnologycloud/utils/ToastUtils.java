/*
 * Shows short or long toasts, all gated by the shared enabled flag; showToast behaves the same as
 * showShortToast.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 */
public final class ToastUtils {

    /**
     * Public and static, so setting it to false anywhere silences every toast shown through this
     * class.
     */
    public static boolean enabled =true;

    public static void showShortToast(Context context, CharSequence text) {
        if(enabled)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, CharSequence text) {
        if(enabled)
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, CharSequence text) {
        if(enabled)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
