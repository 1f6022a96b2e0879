/*
 * Helpers for the camera, album and video flows. It checks whether external storage is mounted and
 * looks up an image or video file path through the content resolver. It also reads a video's
 * duration with MediaMetadataRetriever and returns "0" when the duration cannot be read.
 */
package com.galvetro.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * 拍照、相册、视频的路径工具
 */
public class TakingPhotoUtils {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 通过内容提供者查询图片的文件路径 */
    public static String getImagePath(Context context, Uri uri, String selection) {
        return queryPath(context, uri, selection, MediaStore.Images.Media.DATA);
    }

    /** 通过内容提供者查询视频的文件路径 */
    public static String getVideoPath(Context context, Uri uri, String selection) {
        return queryPath(context, uri, selection, MediaStore.Video.Media.DATA);
    }

    private static String queryPath(Context context, Uri uri, String selection, String column) {
        String path = null;
        // Only the first matching row is used. A null cursor or no rows returns null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(column));
            }
            // The cursor is closed in every case where one was returned.
            cursor.close();
        }
        return path;
    }

    /** 视频时长（毫秒）的字符串；读不到时为 "0" */
    public static String getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // extractMetadata returns null when the duration is not available. That case becomes
            // "0".
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? "0" : duration;
        } catch (RuntimeException e) {
            LogUtil.e("TakingPhotoUtils", "getDuration failed: " + e.getMessage());
            return "0";
        } finally {
            try {
                // release is wrapped in its own try so that its failure cannot replace the
                // returned value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
