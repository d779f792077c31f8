// Stand-in for Blankj utilcode (com.blankj.utilcode.util.j1, the shortened ToastUtils): a short Toast on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class j1 {
    private static Toast last;

    protected j1() {
    }

    public static void H(CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> H(text));
            return;
        }
        if (last != null) {
            last.cancel();
        }
        last = Toast.makeText(UtilsInitProvider.app(), text, Toast.LENGTH_SHORT);
        last.show();
    }
}
