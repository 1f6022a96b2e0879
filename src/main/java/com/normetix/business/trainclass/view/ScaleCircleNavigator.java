/*
 * Draws a row of page dots centred in the view and reports taps as page indexes. The row's size
 * comes from circleCount and from radii and spacing scaled by screen density. onMeasure asks for
 * exactly the row's width plus padding. circleCenterX gives every dot a slot as wide as the larger
 * dot, so the selected dot grows in place without moving its neighbours. The pager calls
 * onPageSelected to move the highlight, while the other pager callbacks do nothing here.
 */
package com.normetix.business.trainclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page indicator of the evaluation screen: one circle per page, the current page drawn larger in
 * the selected colour. A tap on a circle reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int circleCount;
    private int normalCircleColor = 0xFFCCCCCC;
    private int selectedCircleColor = 0xFF333333;
    private int currentIndex;
    private final float minRadius;
    private final float maxRadius;
    private final float circleSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // Sizes are set in dp and turned into pixels here; at density 2 the radii become 6 and 8
        // px and the gap becomes 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        circleSpacing = 8 * density;
    }

    public void setCircleCount(int count) {
        this.circleCount = count;
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        this.normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        this.selectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        this.circleClickListener = listener;
    }

    private float contentWidth() {
        // Every slot is as wide as the largest dot. Example at density 1: 3 dots give 3*8 + 2*8 =
        // 40 px, and a count of zero or less gives 0.
        return circleCount <= 0 ? 0 : circleCount * maxRadius * 2 + (circleCount - 1) * circleSpacing;
    }

    private float circleCenterX(int index) {
        // Centres the row in the full view width. Example: with width 100 and content 40, start is
        // 30, so with maxRadius 4 and spacing 8 dot 0 is centred at 34 and dot 1 at 50.
        float start = (getWidth() - contentWidth()) / 2;
        return start + maxRadius + index * (maxRadius * 2 + circleSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size unless the parent's measure spec limits it.
        int width = resolveSize((int) contentWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (maxRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            boolean selected = i == currentIndex;
            paint.setColor(selected ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(circleCenterX(i), centerY, selected ? maxRadius : minRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener or any dots, the touch goes to the default View handling.
        if (circleClickListener == null || circleCount <= 0) {
            return super.onTouchEvent(event);
        }
        // Only the release reports a click. Returning true for every action keeps the gesture
        // coming to this view, so the ACTION_UP arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            float best = Float.MAX_VALUE;
            // Picks the dot whose centre is horizontally nearest the touch, so a tap in a gap or
            // beyond the row goes to the closest dot. On a tie the lower index wins, because the
            // comparison is strict.
            for (int i = 0; i < circleCount; i++) {
                float distance = Math.abs(event.getX() - circleCenterX(i));
                if (distance < best) {
                    best = distance;
                    nearest = i;
                }
            }
            circleClickListener.onClick(nearest);
        }
        return true;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // There is no bounds check, so a position outside 0..circleCount-1 highlights no dot.
        currentIndex = position;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onAttachToMagicIndicator() {
    }

    public void onDetachFromMagicIndicator() {
    }

    /**
     * Only redraws. A changed count must go through setCircleCount to be measured again.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
