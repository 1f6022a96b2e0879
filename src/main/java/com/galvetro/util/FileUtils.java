/*
 * Deletes files and directory trees recursively, and writes a Bitmap to disk as JPEG at quality
 * 80. Both methods ignore or only log failures instead of throwing.
 */
package com.galvetro.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除文件；目录则先删其中内容，deleteSelf 为 true 时再删目录本身（文件总是删除）
     */
    public static void deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are always deleted, including nested directories. deleteSelf
                    // applies only to the top-level directory.
                    deleteFile(child, true);
                }
            }
            if (deleteSelf) {
                // The result of delete() is not checked, so a failure here goes unreported.
                file.delete();
            }
        } else {
            file.delete();
        }
    }

    /**
     * 以 JPEG（质量 80）保存图片到 path，必要时创建上级目录
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            LogUtil.e("FileUtils", "saveBitmap: no bitmap for " + path);
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Missing parent directories are created first so that opening the FileOutputStream
            // does not fail on a missing folder.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The boolean returned by compress is not checked. Only an IOException is logged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.e("FileUtils", "saveBitmap failed: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
