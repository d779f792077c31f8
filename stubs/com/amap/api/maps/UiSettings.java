// Stand-in for AMap maps (com.amap.api.maps.UiSettings): which map controls are shown.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButton, zoomControls = true, compass;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
