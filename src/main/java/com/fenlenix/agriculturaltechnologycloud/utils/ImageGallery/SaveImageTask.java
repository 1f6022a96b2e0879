/*
 * Runs on a background thread. It blocks on a Glide FutureTarget until the downloaded file is
 * ready, copies it into the public Pictures directory under a timestamped name, and then posts the
 * outcome to the main thread. ImageGalleryActivity.onSaveResult always receives a success flag and
 * the target file, whatever happens along the way.
 */
package com.fenlenix.agriculturaltechnologycloud.utils.ImageGallery;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Waits for the downloaded image file and copies it to the public Pictures folder, then reports the
 * result to the activity on the main thread.
 */
final class SaveImageTask implements Runnable {

    final ImageGalleryActivity activity;
    final FutureTarget<File> future;

    SaveImageTask(ImageGalleryActivity activity, FutureTarget<File> future) {
        this.activity = activity;
        this.future = future;
    }

    @Override
    public void run() {
        File target = null;
        boolean success = false;
        try {
            // get() blocks until Glide has finished the download, so run() must never be called on
            // the main thread.
            File source = future.get();
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name uses the current time in milliseconds, so two saves in the same millisecond
            // would pick the same file.
            target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            InputStream in = new FileInputStream(source);
            OutputStream out = null;
            try {
                out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
                if (out != null) {
                    out.close();
                }
            }
            // Reached only after the whole copy and both closes succeed.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into final locals so the anonymous Runnable below can capture them.
        final boolean ok = success;
        final File file = target;
        // The result is handed to the main looper so onSaveResult can touch the UI.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ImageGalleryActivity.onSaveResult(activity, ok, file);
            }
        });
    }
}
