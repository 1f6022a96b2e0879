/*
 * Converts between dp, pixels and sp, and passes the status bar height through from UIUtil.
 */
package com.normetix.common.utils;

import android.content.Context;

public class ValueUtil {

    public static int dp2px(Context context, float dp) {
        // Rounds the same way as UIUtil.dip2pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The sp value that renders as dp density-independent pixels.
     */
    public static float dp2sp(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // At density 2 with scaledDensity 2.4 (a larger system font), 12dp gives 12 × 2 / 2.4,
        // which is 10sp.
        return dp * density / scaledDensity;
    }

    public static int getStatusBarHeight(Context context) {
        return UIUtil.getStatusBarHeight(context);
    }
}
