// Stand-in for CameraView (com.otaliastudios.cameraview.BitmapCallback): receives a decoded picture.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
