// Stand-in for Glide (com.bumptech.glide.c_2, the shortened Glide): D is with(Context), G is with(Activity).
package com.bumptech.glide;

import android.app.Activity;

public final class c_2 extends Glide {
    private c_2() {
    }

    public static RequestManager G(Activity activity) {
        return with(activity);
    }
}
