/*
 * Wrappers for user feedback: toasts, an indeterminate spinner dialog and status HUDs. Only
 * showToast and showHUD display anything; the others return the built object for the caller to
 * show.
 */
package com.normetix.common.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;

/**
 * Toasts, progress dialogs and HUD messages.
 */
public class UIAction {

    public static Toast makeToast(Context context, CharSequence msg, int duration) {
        return Toast.makeText(context, msg, duration);
    }

    public static Toast toast(Context context, CharSequence msg) {
        return makeToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence msg) {
        toast(context, msg).show();
    }

    public static ProgressDialog newProgressDialog(Context context) {
        // The dialog comes back unshown, so the caller decides when to show and dismiss it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * status -1 shows an error, 0 an info, 1 a success message; other values show nothing.
     */
    public static void showHUD(Context context, String text, int status) {
        // A new HUD is built on every call, tied to the given context, even when the status
        // matches no case.
        SVProgressHUD hud = new SVProgressHUD(context);
        switch (status) {
            case -1:
                hud.showErrorWithStatus(text);
                break;
            case 0:
                hud.showInfoWithStatus(text);
                break;
            case 1:
                hud.showSuccessWithStatus(text);
                break;
            default:
                break;
        }
    }
}
