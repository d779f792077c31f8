// Stand-in for Blankj utilcode (ToastUtils): showShort is the shortened j1.H.
package com.blankj.utilcode.util;

public final class ToastUtils extends j1 {
    private ToastUtils() {
    }

    public static void showShort(String text) {
        H(text);
    }
}
