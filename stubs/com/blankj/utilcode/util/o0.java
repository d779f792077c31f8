// Stand-in for Blankj utilcode (com.blankj.utilcode.util.o0, PathUtils): the app's own folders, made when asked for.
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public final class o0 {
    private o0() {
    }

    /** Root of the app's external files (the internal files dir when there is no external storage). */
    public static String y() {
        return dir(null);
    }

    public static String x() {
        return dir(Environment.DIRECTORY_MOVIES);
    }

    public static String A() {
        return dir(Environment.DIRECTORY_PICTURES);
    }

    /** Track files; file_paths.xml's external-files-path covers it. */
    public static String K() {
        File kml = new File(y(), "kml");
        kml.mkdirs();
        return kml.getAbsolutePath();
    }

    private static String dir(String type) {
        Application app = UtilsInitProvider.app();
        File dir = app.getExternalFilesDir(type);
        if (dir == null) {
            dir = type == null ? app.getFilesDir() : new File(app.getFilesDir(), type);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
