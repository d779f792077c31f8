// Stand-in for Blankj utilcode (ToastUtils): a short Toast on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast last;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showShort(text));
            return;
        }
        if (last != null) {
            last.cancel();
        }
        last = Toast.makeText(UtilsFileProvider.app(), text, Toast.LENGTH_SHORT);
        last.show();
    }
}
