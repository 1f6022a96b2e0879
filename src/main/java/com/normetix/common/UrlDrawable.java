/*
 * Wraps a swappable inner drawable. Drawing, alpha and colour filter are passed to the inner one.
 * Its invalidate and schedule callbacks are passed on as this drawable's own, so content set late
 * or animated redraws in the same place.
 */
package com.normetix.common;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Placeholder handed to Html: it draws whatever drawable is set on it, so an image loaded later
 * shows up in the same spot.
 */
public class UrlDrawable extends Drawable implements Drawable.Callback {
    private Drawable drawable;

    public void setDrawable(Drawable drawable) {
        // Detaches the previous drawable so its later invalidations no longer reach this wrapper.
        if (this.drawable != null) {
            this.drawable.setCallback(null);
        }
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            // Bounds come from the drawable's intrinsic size only while none are set yet. Later
            // drawables are stretched to the existing bounds.
            if (getBounds().isEmpty()) {
                setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            drawable.setBounds(getBounds());
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With no inner drawable nothing is drawn, so the drawable reports itself as fully
        // transparent.
        return drawable == null ? PixelFormat.TRANSPARENT : drawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
