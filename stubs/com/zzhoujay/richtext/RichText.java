// Stand-in for RichText (com.zzhoujay.richtext.RichText): its cache set-up and per-host clean-up.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class RichText {
    private static final Set<Object> HOSTS = new HashSet<>();
    private static File cacheDir;

    /** The image cache under the app's cache directory. */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
        HOSTS.add(context);
    }

    /** Forgets the host. */
    public static void clear(Object tag) {
        // Only drops the tag; the library also cancels and frees that host's image loads.
        HOSTS.remove(tag);
    }
}
