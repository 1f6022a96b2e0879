/*
 * Builds a confirmation dialog that cannot be cancelled. It has an empty title and the given
 * message, a confirm button that runs the supplied listener, and a cancel button that only closes
 * it.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.fenlenix.agriculturaltechnologycloud.R;

public final class DialogUtils {

    /**
     * The builder is returned without being shown, so the caller can adjust it and must call
     * show() itself.
     */
    public static AlertDialog.Builder createConfirmDialog(Context context, String message, DialogInterface.OnClickListener confirmOnClick) {
        return new AlertDialog.Builder(context, R.style.App_Theme_Dialog_Alert)
                .setCancelable(false)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("确定", confirmOnClick)
                .setNegativeButton("取消", null);
    }
}
