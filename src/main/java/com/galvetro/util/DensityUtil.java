/*
 * Converts dp values to pixels by multiplying by the display density and rounding to the nearest
 * integer. One overload uses the system-wide display metrics and the other uses the given
 * context's resources.
 */
package com.galvetro.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    /** 按系统屏幕密度换算 */
    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
