// Stand-in for AMap maps (com.amap.api.maps.CameraUpdate): a camera move, applied to the kept camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    static final float MIN_ZOOM = 3, MAX_ZOOM = 20;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this move on a map view of width x height pixels. */
    CameraPosition apply(CameraPosition camera, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        }
        if (bounds.southwest == null) return camera;
        // Web Mercator: the world is 256 * 2^zoom pixels wide; fit the box inside the padded view.
        double x1 = mercatorX(bounds.southwest.longitude), x2 = mercatorX(bounds.northeast.longitude);
        double y1 = mercatorY(bounds.southwest.latitude), y2 = mercatorY(bounds.northeast.latitude);
        double centreY = (y1 + y2) / 2;
        LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centreY)))),
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        if (width <= 0 || height <= 0) return new CameraPosition(centre, camera.zoom);
        double scale = Math.min(Math.max(width - 2 * padding, 1) / (256 * (x2 - x1)),
                Math.max(height - 2 * padding, 1) / (256 * (y1 - y2)));
        float fit = (float) (Math.log(scale) / Math.log(2));
        return new CameraPosition(centre, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit)));
    }

    private static double mercatorX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercatorY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
