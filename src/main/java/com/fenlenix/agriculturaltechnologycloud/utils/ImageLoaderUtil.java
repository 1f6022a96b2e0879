/*
 * Loads an avatar into an ImageView with Picasso, resized to 60x60 pixels and showing the default
 * avatar drawable until the image arrives.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.squareup.picasso.Picasso;

/**
 * 这个类是针对picasso的工具类
 *
 */
public final class ImageLoaderUtil {

    /**
     * 加载头像
     */
    public static void loadAvatar(Context context, ImageView view, String url) {
        // A null or empty URL skips the request entirely, so the view keeps whatever it already
        // showed.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context)
                    .load(url)
                    .resize(60, 60)
                    .placeholder(R.drawable.touxiang_default)
                    .into(view);
        }
    }
}
