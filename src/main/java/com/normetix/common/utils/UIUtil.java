/*
 * Helpers that convert dp to pixels, read screen and system bar sizes, open and close the soft
 * keyboard, lock a dialog open and tint the back arrow. Every method is static and keeps no state;
 * each reads what it needs from the Context or View it is given.
 */
package com.normetix.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.normetix.common.R;

/**
 * Screen metrics, soft keyboard and small view helpers.
 */
public class UIUtil {

    public static int dip2pixel(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 pixels.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Uses the default display's metrics, or a copy of the resource display metrics when there
        // is no window manager.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        } else {
            metrics.setTo(context.getResources().getDisplayMetrics());
        }
        return metrics;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        // Looks the dimension up by name among the platform's own resources; an unknown name gives
        // id 0, so the result is 0 rather than an exception.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInputFromWindow(View view) {
        // The view is made focusable and focused first, since showSoftInput acts on the focused
        // view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View target = view;
        // With no view given, an Activity context falls back to its focused view; if neither
        // yields a view, the keyboard is left as it is.
        if (target == null && context instanceof Activity) {
            target = ((Activity) context).getCurrentFocus();
        }
        if (target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /**
     * Neither the back key nor an outside touch closes the dialog.
     */
    public static void setNoCancel(Dialog dialog) {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it before the dialog sees it; other keys pass
        // on.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Back arrow in the title colour.
     */
    public static Drawable actionBarBackArrow(Context context) {
        return tintedBackArrow(context, ContextCompat.getColor(context, R.color.normetix_text_color_title));
    }

    /**
     * Back arrow in white (over a picture or a coloured header) or in the title colour.
     */
    public static Drawable ngActionBarBackArrow(Context context, boolean white) {
        return white ? tintedBackArrow(context, Color.WHITE) : actionBarBackArrow(context);
    }

    private static Drawable tintedBackArrow(Context context, int color) {
        // mutate gives this drawable its own state, so the tint does not spread to other uses of
        // the same resource; wrap lets DrawableCompat tint it on older platforms.
        Drawable arrow = ContextCompat.getDrawable(context, R.drawable.abc_ic_ab_back_material);
        if (arrow == null) {
            return null;
        }
        arrow = DrawableCompat.wrap(arrow.mutate());
        DrawableCompat.setTint(arrow, color);
        return arrow;
    }

    /**
     * The colour with its alpha replaced by alpha (0..1).
     */
    public static int adjustAlpha(int color, float alpha) {
        // Alpha is clamped to 0..1 and scaled to 0..255: 0.5 gives round(127.5), which is 128, and
        // 1.3 gives 255. Red, green and blue are kept.
        int a = Math.round(255 * Math.max(0f, Math.min(1f, alpha)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
