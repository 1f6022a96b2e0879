/*
 * Sets an activity's status bar color through a small builder: with() binds the activity,
 * setColor() stores a color that stays transparent unless set, and init() applies it. Below
 * Lollipop init() does nothing. From Marshmallow on it also switches the status bar icons to dark
 * on a light color and back to light otherwise.
 */
package com.galvetro.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色设置：StatusBarUtils.with(activity).setColor(color).init()
 * 浅色背景时切换为深色状态栏图标（API 23+）。
 */
public class StatusBarUtils {

    private final Activity activity;
    private int color = Color.TRANSPARENT;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setColor(int color) {
        this.color = color;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the system-bar-background flag set, otherwise
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // The current flags are read and only the light-status-bar bit is changed, so other
            // system UI flags set elsewhere are kept.
            int flags = decor.getSystemUiVisibility();
            if (isLight(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    private static boolean isLight(int color) {
        // Weighted brightness on a 0 to 255 scale: white gives 255 and counts as light, while mid
        // grey 0x808080 gives 128 and does not. A fully transparent color, the default, never
        // counts as light.
        double lum = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return Color.alpha(color) > 0 && lum > 186;
    }
}
