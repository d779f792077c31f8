// Stand-in for Glide (com.bumptech.glide.load.r.d.e0, the shortened RoundedCorners).
package com.bumptech.glide.load.r.d;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class e0 extends RoundedCorners {
    public e0(int roundingRadius) {
        super(roundingRadius);
    }
}
