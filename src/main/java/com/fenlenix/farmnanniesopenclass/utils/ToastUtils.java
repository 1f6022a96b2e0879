/*
 * Shows long toasts through one shared Toast, so a new message replaces the current text instead
 * of queuing another toast.
 */
package com.fenlenix.farmnanniesopenclass.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast toast;

    /**
     * 显示长时间Toast
     *
     * @param msg 消息内容
     * @param ctx 上下文
     */
    public static void show(String msg, Context ctx) {
        if (ctx==null){
            return;
        }

        // The toast is built from the application context, so the cached instance does not keep an
        // activity alive.
        if (toast == null) {
            toast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

}
