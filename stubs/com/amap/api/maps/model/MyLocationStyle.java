// Stand-in for AMap maps (com.amap.api.maps.model.MyLocationStyle): how the map draws the location dot.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private BitmapDescriptor icon;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    // Camera-following modes are not modelled; interval and accuracy circle only change drawing.
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }
}
