/*
 * On each animation frame, sets the indicator's layout width to the animated value and reapplies
 * the params so the indicator is laid out again.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class IndicatorWidthUpdater implements ValueAnimator.AnimatorUpdateListener {

    final AddressDialogEngine engine;
    final ViewGroup.LayoutParams params;

    IndicatorWidthUpdater(AddressDialogEngine engine, ViewGroup.LayoutParams params) {
        this.engine = engine;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator)
    {
        // Expects Integer values, such as ValueAnimator.ofInt produces; any other value type fails
        // this cast.
        params.width = ((Integer)animator.getAnimatedValue()).intValue();
        engine.mIndicator.setLayoutParams(params);
    }
}
