/*
 * A singleton that sums file sizes under three app folders on a new background thread and posts
 * the totals to one stored callback on the main thread. Call setCallback first, then calculate;
 * setCallback returns the instance so the two calls chain.
 */
package com.garvetia.zetutiyu.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Measures the app's storage off the main thread: the image cache (the cache folders), the
 * user's data (the files folder) and both together, in bytes; the callback runs on the main thread.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();
    private CacheSizeCallback callback;

    public interface CacheSizeCallback {
        void onResult(long imageCacheSize, long userDataSize, long sumSize);
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public CacheManager setCallback(CacheSizeCallback callback) {
        this.callback = callback;
        return this;
    }

    public void calculate(Context context) {
        // Captured now, so a later setCallback doesn't redirect a run already started; with no
        // callback set, the result is dropped.
        final CacheSizeCallback target = callback;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // getExternalCacheDir can be null when external storage is unavailable; sizeOf counts
            // that as 0.
            long image = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
            long data = sizeOf(context.getFilesDir());
            main.post(() -> {
                if (target != null) {
                    target.onResult(image, data, image + data);
                }
            });
        }).start();
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // Sums file lengths recursively; folders add nothing themselves, and a folder that can't
        // be listed (listFiles null) counts 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
