// Stand-in for Blankj utilcode (UriUtils): a file for a Uri (content is copied into the cache dir).
package com.blankj.utilcode.util;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriUtils {
    private UriUtils() {
    }

    public static File uri2File(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Content Uris are always copied into the cache; Blankj's first tries the real path,
        // copying only as fallback.
        String name = uri.getLastPathSegment() == null ? "uri" : new File(uri.getLastPathSegment()).getName();
        File file = new File(UtilsFileProvider.app().getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = UtilsFileProvider.app().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
