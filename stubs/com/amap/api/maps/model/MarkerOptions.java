// Stand-in for AMap maps (com.amap.api.maps.model.MarkerOptions): what a new marker is made of.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    // Nothing is dragged or tilted on the stand-in map.
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
