// Stand-in for Blankj utilcode (com.blankj.utilcode.util.i1, the shortened TimeUtils): formats times.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class i1 {
    protected i1() {
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String M() {
        return Q0(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String Q0(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
