// Stand-in for Blankj utilcode (TimeUtils): millis2String is the shortened i1.Q0.
package com.blankj.utilcode.util;

public final class TimeUtils extends i1 {
    private TimeUtils() {
    }

    public static String millis2String(long millis, String pattern) {
        return Q0(millis, pattern);
    }
}
