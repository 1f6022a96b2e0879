/*
 * Click handler that switches an ExpandText between showing every line of its content text and
 * showing lineLimit lines. Each click flips expanded, takes the current height as the start,
 * computes the target height from line height times a line count, updates the toggle label, and
 * starts an ExpandAnimation between the two heights.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

final class ExpandClickListener implements View.OnClickListener {

    ExpandClickListener(ExpandText expandText) {

       owner= expandText;
    }

    @Override
    public final void onClick(View v) {
        // The flag is flipped first, so the first click on a new listener expands.
        expanded = !expanded;
        // Stopping any running height animation first means getHeight reads wherever the last
        // frame left the view, so a quick second click reverses from the current height.
        owner.contentText.clearAnimation();
        final int begin = owner.contentText.getHeight();
        int heightDelta = 0;

        if (expanded) {
            // The target is every line. With line height 40, 10 lines and current height 120,
            // delta is 280 and the final height is 400.
            heightDelta = owner.contentText.getLineHeight() * owner.contentText.getLineCount() - begin;
            Animation arrowAnimation = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, // RELATIVE_TO_SELF：相对于自身
                    Animation.RELATIVE_TO_SELF, 0.5f);
            arrowAnimation.setDuration(350);
            arrowAnimation.setFillAfter(true);
            owner.toggleText.setText("收起");
        } else {
            // The target is lineLimit lines. With line height 40, limit 3 and current height 400,
            // delta is -280 and the final height is 120.
            heightDelta = owner.contentText.getLineHeight() * owner.lineLimit - begin;
            Animation arrowAnimation = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, // RELATIVE_TO_SELF：相对于自身
                    Animation.RELATIVE_TO_SELF, 0.5f);
            arrowAnimation.setDuration(350);
            arrowAnimation.setFillAfter(true);
            owner.toggleText.setText("展开");
        }
        ExpandAnimation animation = new ExpandAnimation(this, begin, heightDelta);
        animation.setDuration(350);
        owner.contentText.startAnimation(animation);
    }

    boolean expanded;
    final ExpandText owner;
}
