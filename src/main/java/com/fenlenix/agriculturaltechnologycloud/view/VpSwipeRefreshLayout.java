/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, so
 * horizontally scrolling children keep receiving it. The down position is stored, and each move is
 * compared with the touch slop. The decision holds until the next down, up or cancel.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {


    /**
     * Minimum movement in pixels, scaled for screen density, before a move counts as a swipe.
     */
    private final int touchSlop;

    private float downX;
    private float downY;
    private boolean horizontalSwipe;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here: a down falls through to reset horizontalSwipe, so every
                // gesture starts undecided.
                downY = ev.getY();
                downX = ev.getX();
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                horizontalSwipe = false;
                break;

            case MotionEvent.ACTION_MOVE:

                // Once a gesture is judged horizontal, the rest of it is never intercepted, even
                // if it later moves vertically.
                if (horizontalSwipe) {
                    return false;
                }

                float currentY = ev.getY();
                float currentX = ev.getX();

                float yDiff = Math.abs(currentY - downY);
                float xDiff = Math.abs(currentX - downX);

                // With slop 24, dx 30 and dy 10 mark the gesture horizontal. dx 30 with dy 40, or
                // dx 20 with dy 0, leave the choice to the parent class.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    horizontalSwipe = true;
                    return false;
                }
                break;
        }

        // Down, up, cancel and undecided moves still reach SwipeRefreshLayout's own interception
        // for pull-to-refresh.
        return super.onInterceptTouchEvent(ev);
    }
}
