/*
 * Lists the class names found in the secondary dex archives that MultiDex places under
 * code_cache/secondary-dexes in the app's data directory. Only .zip files are read. A file that
 * fails to load is logged and skipped.
 */
package com.galvetro.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * 列出 MultiDex（API 21 以下）从 code_cache/secondary-dexes 载入的附加 dex 中的类名
 */
public class MultiDexUtils {

    public List<String> getLoadedExternalDexClasses(Context context) {
        List<String> classes = new ArrayList<>();
        File dir = new File(context.getApplicationInfo().dataDir, "code_cache" + File.separator + "secondary-dexes");
        File[] files = dir.listFiles();
        if (files == null) {
            // A missing or unreadable directory gives an empty list instead of null.
            return classes;
        }
        for (File file : files) {
            if (!file.getName().endsWith(".zip")) {
                continue;
            }
            try {
                // The second argument is the path where the optimized dex is written. It is the
                // archive path plus ".tmp".
                DexFile dexFile = DexFile.loadDex(file.getAbsolutePath(), file.getAbsolutePath() + ".tmp", 0);
                Enumeration<String> entries = dexFile.entries();
                while (entries.hasMoreElements()) {
                    classes.add(entries.nextElement());
                }
                dexFile.close();
            } catch (Exception e) {
                LogUtil.e("MultiDexUtils", "load " + file + " failed: " + e.getMessage());
            }
        }
        return classes;
    }
}
