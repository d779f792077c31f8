// Stand-in for AMap maps (com.amap.api.maps.model.Marker): a marker kept on the stand-in map.
package com.amap.api.maps.model;

import java.util.Collection;

public class Marker {
    private final String id;
    private final Collection<Marker> map;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean visible = true;

    /** Made by AMap.addMarker; map is the map's marker list, which destroy leaves. */
    public Marker(String id, MarkerOptions options, Collection<Marker> map) {
        this.id = id;
        this.map = map;
        position = options.position;
        icon = options.icon;
    }

    public String getId() {
        return id;
    }

    /** The very LatLng given to MarkerOptions.position or setPosition. */
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** No title is ever set through the options the app uses, so this is null. */
    public String getTitle() {
        return null;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void destroy() {
        map.remove(this);
    }
}
