// Stand-in for CameraView's logger (com.otaliastudios.cameraview.CameraLogger): setLogLevel keeps the level.
package com.otaliastudios.cameraview;

public class CameraLogger {
    public static final int LEVEL_VERBOSE = 0;

    static int level;

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }
}
