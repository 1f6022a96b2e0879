/*
 * Loads images into ImageViews through Glide, with each public method choosing a placeholder, an
 * error image and a crop, and writes a bitmap into the shared Pictures folder. Every loader goes
 * through one private method that skips a null context or view. Course cover and class entrance
 * images share the large-image style.
 */
package com.normetix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.normetix.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image loading through Glide with the SDK's placeholders, and saving to the gallery.
 */
public class ImageUtil {

    private static void load(Context context, ImageView imageView, String url, RequestOptions options) {
        // With a null context or view no load starts and the view keeps its current image; a null
        // url is still passed on to Glide.
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void showImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image));
    }

    public static void showLargeImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_ng_default_image)
                .error(R.drawable.ic_ng_default_image));
    }

    public static void showUserAvatar(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.touxiang_default)
                .error(R.drawable.touxiang_default));
    }

    public static void showCourseCoverImage(Context context, ImageView imageView, String url) {
        showLargeImage(context, imageView, url);
    }

    public static void showClassExtranceImage(Context context, ImageView imageView, String url) {
        showLargeImage(context, imageView, url);
    }

    /**
     * Writes the bitmap as a JPEG under Pictures/normetix and lets the media scanner pick it up.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Needs storage access on Android versions that enforce it; without it mkdirs or the write
        // fails, and false is returned.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "normetix");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The file is named from the current milliseconds, so two saves within the same
        // millisecond write to the same file.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality. If compress returns false there is no
            // usable image, so false is returned without a scan.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // Without the scan, the gallery may not list the new file until a later media scan.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
