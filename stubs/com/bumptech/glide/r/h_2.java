// Stand-in for Glide (com.bumptech.glide.r.h_2, the shortened RequestOptions): D is frame, i centerCrop, m circleCrop, S0 bitmapTransform.
package com.bumptech.glide.r;

import com.bumptech.glide.load.r.d.e0;
import com.bumptech.glide.request.RequestOptions;

public class h_2 extends RequestOptions {
    public static h_2 S0(e0 transformation) {
        h_2 options = new h_2();
        options.corners = transformation;
        return options;
    }

    public h_2 D(long frameTimeMicros) {
        frame = frameTimeMicros;
        return this;
    }

    public h_2 i() {
        crop = CENTER_CROP;
        corners = null;
        return this;
    }

    @Override
    public h_2 m() {
        super.m();
        return this;
    }
}
