/*
 * Callback DatePicker uses to paint a decorated day's background before its number.
 */
package com.galvetro.view.mydatepicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 日期背景装饰：对 DPCManager.setDecorBG 标记的日期，在画日期数字之前调用，rect 为该日期的格子。
 */
public interface DPDecor {

    /**
     * The paint is shared with the selection circle, so set its color on each call.
     */
    void drawDecorBG(Canvas canvas, Rect rect, Paint paint);
}
