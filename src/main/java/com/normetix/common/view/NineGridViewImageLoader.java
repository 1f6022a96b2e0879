/*
 * Adapter that lets the nine-grid image view show each picture through ImageUtil.showImage.
 */
package com.normetix.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.normetix.common.utils.ImageUtil;
import com.lzy.ninegrid.NineGridView;

public class NineGridViewImageLoader implements NineGridView.ImageLoader {
    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        ImageUtil.showImage(context, imageView, url);

    }

    @Override
    public Bitmap getCacheImage(String url) {
        // Returning null for every url means no cached bitmap is ever offered.
        return null;
    }
}
