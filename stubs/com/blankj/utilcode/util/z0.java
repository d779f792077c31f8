// Stand-in for Blankj utilcode (com.blankj.utilcode.util.z0, ScreenUtils): the screen's size in pixels.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class z0 {
    private z0() {
    }

    public static int g() {
        return size().x;
    }

    public static int e() {
        return size().y;
    }

    private static Point size() {
        WindowManager wm = (WindowManager) UtilsInitProvider.app().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }
}
