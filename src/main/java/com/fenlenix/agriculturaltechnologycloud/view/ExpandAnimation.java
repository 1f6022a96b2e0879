/*
 * Animation that resizes the content text of the owning ExpandText on every frame, moving its
 * height linearly from startHeight by heightDelta.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {


    final ExpandClickListener owner;
    final int startHeight;
    final int heightDelta;

    ExpandAnimation(ExpandClickListener expandClickListener, int startHeight, int heightDelta) {
        this.owner = expandClickListener;
        this.startHeight = startHeight;
        this.heightDelta = heightDelta;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The height is linear in interpolatedTime and truncated to int. For example, start 120
        // and delta 280 give 260 at time 0.5 and 400 at time 1; a negative delta shrinks the view.
        int newHeight = (int) (startHeight + heightDelta * interpolatedTime);
        owner.owner.contentText.setHeight(newHeight);
    }
}
