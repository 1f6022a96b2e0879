/*
 * Creates uniquely named empty JPEG files for photos and copies one file onto another.
 * createImageUri tries the public Pictures directory first, falls back to the external storage
 * root, and returns null when both fail. copyFile moves all bytes with FileChannel transfers. Both
 * methods print IOExceptions instead of throwing them, so callers see failure only as a null Uri
 * or an incomplete target.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageFiles {

    /**
     * 创建图像的路径
     */
    public static Uri createImageUri() {
        // The timestamp only prefixes the name. createTempFile appends its own random part before
        // .jpg, so two calls in the same second still get different files.
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            // Creates the file itself on disk, empty, so the returned Uri points at an existing
            // file.
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (image == null) {
            try {
                image = File.createTempFile(
                        imageFileName,  /* prefix */
                        ".jpg",         /* suffix */
                        Environment.getExternalStorageDirectory()      /* directory */
                );
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Uri.fromFile gives a file Uri whose getPath is the absolute path that callers turn back
        // into a File.
        return image != null ? Uri.fromFile(image) : null;
    }

    /**
     * 把photoPath指定的照片文件拷贝到dstPath
     */
    public static void copyFile(File photoPath, File dstPath) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(photoPath).getChannel();
            outChannel = new FileOutputStream(dstPath).getChannel();
            // Copies the whole source length from position 0, repeating while a transfer writes
            // fewer bytes; opening the FileOutputStream empties dstPath first.
            long size = inChannel.size();
            long done = 0;
            long count;
            while (done < size && (count = outChannel.transferFrom(inChannel, done, size - done)) > 0) {
                done += count;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
