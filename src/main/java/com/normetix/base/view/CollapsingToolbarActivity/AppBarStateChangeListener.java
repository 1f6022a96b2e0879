/*
 * Listener base that turns each offset callback into a state and a collapse fraction from 0 to 1.
 * Subclasses get onStateChanged only when the state changes, and get the fraction on every offset.
 */
package com.normetix.base.view.CollapsingToolbarActivity;

import android.support.design.widget.AppBarLayout;

/**
 * Turns AppBarLayout offsets into a state and a collapse fraction (0 expanded, 1 collapsed).
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset in the middle range fires no onStateChanged.
     */
    private State currentState = State.IDLE;
    private float currentOffset = 0;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // Example: range 300 with offset -150 gives 0.5, and offset -400 is clamped to 1. A range
        // of 0 gives 0, which avoids a division by zero.
        currentOffset = range == 0 ? 0 : Math.min(1f, Math.abs(verticalOffset) / (float) range);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (range > 0 && Math.abs(verticalOffset) >= range) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
        onOffsetChanged(state, currentOffset);
    }

    public float getCurrentOffset() {
        return currentOffset;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onOffsetChanged(State state, float offsetPercent);
}
