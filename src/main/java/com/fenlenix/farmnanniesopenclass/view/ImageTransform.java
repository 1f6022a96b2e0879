/*
 * All instances count as the same transformation, because equals, hashCode and the disk cache key
 * depend only on the fixed ID, so Glide can reuse cached results made by any instance.
 */
package com.fenlenix.farmnanniesopenclass.view;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Scales a course cover to the target width and keeps its aspect ratio, so the covers of the
 * staggered grid get their natural heights.
 */
public class ImageTransform extends BitmapTransformation {

    private static final String ID = "com.fenlenix.farmnanniesopenclass.view.ImageTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        // Returns the input unchanged when the widths already match or either width is not
        // positive; the latter check also keeps the division below from using zero.
        if (width <= 0 || outWidth <= 0 || width == outWidth) {
            return toTransform;
        }
        // Example: a 400x300 source with outWidth 800 gives 300 * 2.0 = 600, so the result is
        // 800x600; max keeps a very flat image at least 1 pixel tall.
        int height = Math.max(1, Math.round(toTransform.getHeight() * (outWidth / (float) width)));
        return Bitmap.createScaledBitmap(toTransform, outWidth, height, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
