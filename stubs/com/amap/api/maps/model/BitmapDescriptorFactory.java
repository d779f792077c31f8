// Stand-in for AMap maps (com.amap.api.maps.model.BitmapDescriptorFactory): icons from bitmaps and resources.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptorFactory {
    /** Set by the first MapView, as the real factory needs an initialised map for resources. */
    public static Context context;

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
