// Stand-in for Blankj utilcode (ScreenUtils): the screen's size in pixels.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return size().x;
    }

    public static int getScreenHeight() {
        return size().y;
    }

    private static Point size() {
        // There is no null check on the WindowManager here, while utilcode gives -1 when it is
        // missing.
        WindowManager wm = (WindowManager) UtilsFileProvider.app().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }
}
