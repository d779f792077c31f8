// Stand-in for AMap maps (com.amap.api.maps.MapView): an empty FrameLayout that owns the stand-in AMap.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String CAMERA_KEY = "com.amap.api.maps.camera";
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.context = context.getApplicationContext();
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_KEY);
        if (camera != null) {
            map.camera = new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]);
        }
    }

    public void onResume() {
        // Nothing is drawn, so there is nothing to resume.
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(CAMERA_KEY, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    /** Turns the location layer off, which deactivates the app's LocationSource. */
    public void onDestroy() {
        // Only the location layer is turned off and the map stays usable, unlike AMap, whose
        // onDestroy releases the map.
        map.setMyLocationEnabled(false);
    }
}
