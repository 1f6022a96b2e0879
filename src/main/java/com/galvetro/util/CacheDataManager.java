/*
 * Measures and clears the app's internal cache directory, and its external cache directory when
 * external storage is mounted. folderSize walks each tree recursively and adds up file lengths,
 * and formatSize turns the byte total into a KB, MB or GB string. deleteContents empties each
 * cache directory but keeps the directory itself.
 */
package com.galvetro.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存大小统计与清除（内部缓存目录和外部缓存目录）
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted. getExternalCacheDir may
        // still return null, which folderSize treats as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /** 清除缓存，全部删除成功时返回 true */
    public static boolean clearAllCache(Context context) {
        boolean ok = deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The non-short-circuit &= runs the external deletion even if the internal one failed,
            // so both caches are always attempted.
            ok &= deleteContents(context.getExternalCacheDir());
        }
        return ok;
    }

    /**
     * A missing or null path counts as 0. A file contributes its length, and a directory
     * contributes the sum of its children.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    ok &= deleteContents(child);
                }
                // Subdirectories are emptied first because a non-empty directory cannot be
                // deleted. &= keeps going after a failure, so every child is attempted and any
                // failure makes the result false.
                ok &= child.delete();
            }
        }
        return ok;
    }

    /**
     * Sizes under 1 KB print as "0K". For example, 1536 bytes gives 1.5 KB, shown as "1.50KB", and
     * 5,242,880 bytes gives "5.00MB".
     */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", gb);
    }
}
