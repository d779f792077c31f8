// Stand-in for Blankj utilcode (RomUtils): which maker's phone the app runs on, by brand or manufacturer.
package com.blankj.utilcode.util;

import android.os.Build;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    /** Xiaomi, also when the brand is Redmi. */
    public static boolean isXiaomi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
