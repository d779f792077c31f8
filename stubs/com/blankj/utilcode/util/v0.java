// Stand-in for Blankj utilcode (com.blankj.utilcode.util.v0, RomUtils): which system skin the device runs.
package com.blankj.utilcode.util;

import android.os.Build;

public final class v0 {
    private v0() {
    }

    /** MIUI (Xiaomi / Redmi). */
    public static boolean r() {
        return is("xiaomi") || is("redmi");
    }

    /** Flyme (Meizu). */
    public static boolean B() {
        return is("meizu");
    }

    /** Android O (8.0) or newer. */
    public static boolean v() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
