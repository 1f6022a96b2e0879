/*
 * Draws a translucent white band across the view, moved by a ValueAnimator that repeats every 2.5
 * seconds. onSizeChanged builds a gradient one third of the width wide, the animator moves
 * progress from 0 to 1, and onDraw shifts the gradient and a clip rectangle together to that
 * position. Detaching cancels the animator and resets progress, so the next attach starts from the
 * left again.
 */
package com.galvetro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 闪光效果：一道斜向的白色光带反复从左扫到右，盖在下层内容（首页农情上报入口）之上。
 * 显示在窗口上时自动开始，移出窗口时停止。
 */
public class LightningView extends View {

    private static final long DURATION = 2500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private ValueAnimator animator;
    private float progress;

    public LightningView(Context context) {
        this(context, null);
    }

    public LightningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 光带宽度为视图宽度的 1/3，中间最亮
        float band = Math.max(w / 3f, 1f);
        // The gradient runs from the top-left corner to (band, h), so it is diagonal, fading from
        // transparent to partly opaque white at its middle and back to transparent.
        gradient = new LinearGradient(0, 0, band, h,
                new int[]{0x00FFFFFF, 0x88FFFFFF, 0x00FFFFFF}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradient == null || getWidth() == 0) {
            return;
        }
        // Must match the band width used in onSizeChanged so the clip and the gradient line up.
        float band = getWidth() / 3f;
        // Progress 0 puts the band just left of the view and 1 just right of it. For example, a
        // width of 300 gives a 100 px band, and progress 0.5 gives dx 100, so the band covers 100
        // to 200.
        float dx = -band + progress * (getWidth() + band);
        matrix.setTranslate(dx, 0);
        gradient.setLocalMatrix(matrix);
        canvas.save();
        // The clip limits drawing to the band, so the clamped edge colors of the gradient are
        // never painted across the rest of the view.
        canvas.clipRect(dx, 0, dx + band, getHeight());
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        canvas.restore();
    }

    private void startSweep() {
        // A sweep that is already running is left alone, so repeated attaches don't stack
        // animators.
        if (animator != null && animator.isStarted()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stopSweep() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting progress and redrawing leaves the band off screen at its starting position.
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSweep();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSweep();
        super.onDetachedFromWindow();
    }
}
