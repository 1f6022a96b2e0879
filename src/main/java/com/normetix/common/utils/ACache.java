/*
 * Stores string values as files in an ACache folder under the app cache directory, one file per
 * key, named by the hex of the key's UTF-8 bytes. get keeps one instance per directory path in a
 * shared map, and put, getAsString and clear synchronize on that instance, so callers sharing it
 * do not interleave file access. A null value or a failed write leaves no file, and reading a
 * missing or unreadable file returns null.
 */
package com.normetix.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small string cache on disk: one file per key under the app's cache directory.
 */
public class ACache {
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * The application context is used, so the directory, and with it the instance, is the same
     * whichever activity is passed.
     */
    public static ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private File fileFor(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            // Hex encoding turns any key into a valid file name and keeps distinct keys distinct:
            // "ab" becomes 6162.
            name.append(String.format("%02x", b));
        }
        return new File(cacheDir, name.toString());
    }

    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The folder is created again here because it may have been removed since construction,
        // for example when the system trims the cache.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A partly written file is deleted so that a later read returns null instead of a
            // truncated value.
            fileFor(key).delete();
        }
    }

    /**
     * The stored value, or null when there is none.
     */
    public synchronized String getAsString(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. The loop keeps reading because one read
            // may return fewer bytes, and it stops early if the file ends sooner.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private synchronized boolean remove(String key) {
        return fileFor(key).delete();
    }

    public synchronized void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
