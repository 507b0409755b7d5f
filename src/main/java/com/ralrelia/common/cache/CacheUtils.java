/*
 * Measures and empties the internal and external cache directories by walking their trees
 * recursively. Either directory may be null or missing, and then counts as empty.
 */
package com.ralrelia.common.cache;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories (which hold {@link ACache}).
 */
public class CacheUtils {

    /** The total size of the cache directories, e.g. "1.25MB". */
    public static String getCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Bytes are divided by 1024 twice; for example, 1310720 bytes gives 1.25 and prints as
        // "1.25MB". Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /** Deletes everything inside the cache directories. */
    public static void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory is emptied before it is deleted because File.delete fails on a non-empty
            // directory. The top cache directories themselves are kept.
            clear(child);
            child.delete();
        }
    }
}
