// Stand-in for Blankj utilcode (PathUtils): the shared media folders and the app's own files folder, made when asked for.
package com.blankj.utilcode.util;

import android.os.Environment;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    public static String getExternalMoviesPath() {
        return publicDir(Environment.DIRECTORY_MOVIES);
    }

    public static String getExternalMusicPath() {
        return publicDir(Environment.DIRECTORY_MUSIC);
    }

    public static String getExternalPicturesPath() {
        return publicDir(Environment.DIRECTORY_PICTURES);
    }

    /** Track files; file_paths.xml's files-path covers it. */
    public static String getInternalAppFilesPath() {
        return made(UtilsFileProvider.app().getFilesDir());
    }

    /** Environment.getExternalStoragePublicDirectory's folder, built as Android builds it (Robolectric's would fail where a file stands). */
    private static String publicDir(String type) {
        return made(new File(Environment.getExternalStorageDirectory(), type));
    }

    private static String made(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
