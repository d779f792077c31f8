// Stand-in for CameraView's logger (com.otaliastudios.cameraview, shortened name e_2): f(int) sets the log level.
package com.otaliastudios.cameraview;

public class e_2 {
    static int level;

    public static void f(int logLevel) {
        level = logLevel;
    }
}
