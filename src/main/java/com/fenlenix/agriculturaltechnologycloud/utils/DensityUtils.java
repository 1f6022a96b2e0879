/*
 * Converts density-independent pixels to physical pixels for the current screen density. dip2px
 * and dpToPx are aliases of dp2px.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp 转 px，四舍五入 */
    public static int dp2px(Context context, float dp) {
        // Multiplies by the screen density and adds 0.5 before the int cast truncates, which
        // rounds to the nearest pixel for positive values. For example, 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so 5 px. With a negative dp the cast truncates toward zero: -3 gives
        // -4.5 + 0.5 = -4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same result as dp2px. It only forwards the call.
     */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
