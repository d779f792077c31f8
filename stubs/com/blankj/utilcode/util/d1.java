// Stand-in for Blankj utilcode (com.blankj.utilcode.util.d1, SizeUtils): dp to px.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class d1 {
    private d1() {
    }

    public static int b(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
