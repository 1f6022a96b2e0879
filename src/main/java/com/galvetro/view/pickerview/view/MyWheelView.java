/*
 * Keeps one pixel offset, scrollOffset, as the whole position of a vertical wheel of fixed-height
 * rows. Drags move that offset directly. Flings and taps hand it to a Scroller, which
 * computeScroll advances frame by frame. When motion ends, settle() snaps the offset to the
 * nearest row and only then updates currentItem and calls the listener. onDraw maps the offset to
 * the rows around the vertical center. The row height comes from text size and line spacing, and
 * changing either rebuilds the offset from currentItem.
 */
package com.galvetro.view.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.galvetro.view.pickerview.adapter.ArrayWheelAdapter;

/**
 * 滚轮选择控件：上下拖动或快速滑动，松手后停在最近的一项；点击上下方的项目滚到该项。
 * 中间两条分割线之间的项目为选中项。
 */
public class MyWheelView extends View {

    /** 滚动停止、选中项变化时回调 */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * The row inside the dividers is drawn with paintCenter and all other rows with paintOuter,
     * whose alpha onDraw changes row by row.
     */
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs fling and snap animations; computeScroll copies its current Y into scrollOffset.
     */
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private ArrayWheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    /**
     * Row height in pixels, kept at least 1 so the divisions by it stay finite.
     */
    private float itemHeight;
    private int scrollOffset; // 已滚过的距离，currentItem * itemHeight 时停在 currentItem
    /**
     * The last settled index, the one reported to the listener; while the wheel moves,
     * getCurrentItem reads the offset instead.
     */
    private int currentItem;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setColor(0xFFA8A8A8);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(1f);
        setTextSize(18);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so the finger takes over from the current offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later rows to the center; the clamp keeps the offset between row 0 and
                // the last row.
                scrollOffset = clampOffset(scrollOffset + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a downward swipe has positive velocity and must
                // lower the offset; the bounds 0..maxOffset keep the fling inside the list.
                scroller.fling(0, scrollOffset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 点击的项目相对中心的行数
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                // Example: rows of 50 px in a 350 px view, tap at y 290: (290 - 175) / 50 = 2.3
                // rounds to 2, so the wheel scrolls two rows past the centered one; smoothScrollTo
                // clamps the index.
                smoothScrollTo(nearestIndex() + rows);
                return true;
            }
        });
    }

    /**
     * setCurrentItem runs before requestLayout, so the offset already matches the new list when
     * the view is measured.
     */
    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
        requestLayout();
    }

    /**
     * Jumps without animation and without calling the listener. An index of 9 on a 5-item list
     * becomes 4, and on an empty list min gives -1 and max turns it into 0.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        currentItem = clampIndex(index);
        scrollOffset = Math.round(currentItem * itemHeight);
        invalidate();
    }

    /** 当前位于中间的项目下标 */
    public int getCurrentItem() {
        // Derived from the live offset rather than currentItem, so during a scroll it returns the
        // row closest to the center.
        return nearestIndex();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** 文字大小，单位 sp */
    public void setTextSize(float size) {
        // The sp value is scaled with the display metrics, so the size follows the user's font
        // scale.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        updateItemHeight();
    }

    /** 可见的行数，取奇数使选中项居中 */
    public void setItemsVisible(int count) {
        // Example: 6 becomes 7; onMeasure multiplies this count by the row height.
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    /** 行高为文字高度的倍数 */
    public void setLineSpacingMultiplier(float multiplier) {
        // A row is therefore at least as tall as its text.
        lineSpacingMultiplier = Math.max(1f, multiplier);
        updateItemHeight();
    }

    private void updateItemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Example: ascent -40 and descent 10 give a text height of 50, so the default 1.6 gives
        // rows of 80 px.
        itemHeight = Math.max(1f, (fm.descent - fm.ascent) * lineSpacingMultiplier);
        // Rebuilt from currentItem so the settled row stays centered after the row height changes.
        scrollOffset = Math.round(currentItem * itemHeight);
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        // With no adapter or no rows, count() - 1 is -1 and the result is 0.
        return Math.max(0, Math.min(index, count() - 1));
    }

    private int maxOffset() {
        // The offset at which the last row is centered, or 0 for one row or none.
        return Math.max(0, Math.round((count() - 1) * itemHeight));
    }

    private int clampOffset(int offset) {
        return Math.max(0, Math.min(offset, maxOffset()));
    }

    private int nearestIndex() {
        // Example: offset 130 with rows of 80 gives 1.625, which rounds to row 2.
        return clampIndex(Math.round(scrollOffset / itemHeight));
    }

    private void smoothScrollTo(int index) {
        int target = Math.round(clampIndex(index) * itemHeight);
        // Animates for 250 ms from the current offset; computeScroll applies each step.
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 250);
        invalidate();
    }

    /**
     * If the offset lies between rows, this starts a snap and returns. When the snap ends,
     * computeScroll calls it again; the offset now matches the row, and the listener fires only if
     * the index differs from currentItem.
     */
    private void settle() {
        int index = nearestIndex();
        int target = Math.round(index * itemHeight);
        if (target != scrollOffset) {
            smoothScrollTo(index);
            return;
        }
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            // Stops parent containers from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A fling started by this same up event leaves the scroller running, so settling waits
        // until computeScroll sees it finish.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Copies the animated position into the offset that onDraw uses; the invalidate below
            // requests the next frame, which keeps the loop going until the scroller finishes.
            scrollOffset = clampOffset(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: seven rows of 80 px give 560 px plus padding, unless the parent's spec fixes
        // the height; the width takes what the parent offers.
        int height = resolveSize((int) (itemHeight * itemsVisible) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        // The dividers sit half a row above and below the center and enclose the selected row.
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paintDivider);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paintDivider);
        int n = count();
        if (n == 0) {
            return;
        }
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Moves the baseline so the middle of the text sits on the row center; ascent -40 and
        // descent 10 give a shift of 15.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Only rows within half the view height of the offset are drawn. Example: offset 160,
        // center 280, rows of 80: first is floor(-1.5) = -2, raised to 0, and last is ceil(5.5) =
        // 6.
        int first = Math.max(0, (int) Math.floor((scrollOffset - centerY) / itemHeight));
        int last = Math.min(n - 1, (int) Math.ceil((scrollOffset + centerY) / itemHeight));
        for (int i = first; i <= last; i++) {
            float dy = i * itemHeight - scrollOffset;
            float y = centerY + dy;
            // A row counts as centered while it is less than half a row from the center, so its
            // paint switches as it crosses a divider.
            boolean center = Math.abs(dy) < half;
            Paint p = center ? paintCenter : paintOuter;
            if (!center) {
                // 离中心越远越淡
                float ratio = Math.max(0f, 1f - Math.abs(dy) / (centerY + itemHeight));
                // Example: rows of 80 and a center of 280; a row 160 px from the center gets 1 -
                // 160/360 ≈ 0.56, an alpha of 142.
                p.setAlpha((int) (255 * ratio));
            }
            canvas.drawText(adapter.getItemText(i), getWidth() / 2f, y + baselineShift, p);
        }
        // Puts paintOuter back to full opacity after the loop has changed it.
        paintOuter.setAlpha(255);
    }
}
