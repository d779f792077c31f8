// Stand-in for AMap maps (com.amap.api.maps.AMap): keeps markers, lines, camera and the location dot; draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int markerCount;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Marker locationDot;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    /** Handed to the LocationSource: moves the location dot to each location given. */
    private final LocationSource.OnLocationChangedListener dotMover = location -> {
        if (location == null || !ensureDot()) return;
        locationDot.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        locationDot.setVisible(myLocationStyle.isMyLocationShowing());
    };

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("Marker" + (++markerCount), options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Markers on the map, the location dot included while the location layer is on. */
    public List<Marker> getMapScreenMarkers() {
        // Every marker comes back whatever the camera shows, unlike AMap, which gives only the
        // markers inside the visible screen area.
        return new ArrayList<>(markers);
    }

    /** Lines on the map (read by tests). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removes markers and lines; with true the location dot stays. */
    public void clear(boolean keepMyLocation) {
        markers.clear();
        polylines.clear();
        if (keepMyLocation && locationDot != null) {
            markers.add(locationDot);
        } else {
            locationDot = null;
        }
    }

    public void animateCamera(CameraUpdate update) {
        // The new camera takes effect at once, unlike AMap, whose animateCamera moves the camera
        // over an animation, so getCameraPosition reads the end position straight after this call.
        camera = update.apply(camera, view.getWidth(), view.getHeight());
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turning the layer on adds the dot (hidden until a location comes) and activates the source, on each call. */
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            if (myLocationEnabled && locationSource != null) locationSource.deactivate();
            myLocationEnabled = false;
            markers.remove(locationDot);
            locationDot = null;
            return;
        }
        myLocationEnabled = true;
        ensureDot();
        if (locationSource != null) locationSource.activate(dotMover);
    }

    /** Makes sure the dot exists while the layer is on; false when the layer is off. */
    private boolean ensureDot() {
        if (!myLocationEnabled) return false;
        if (locationDot == null) {
            locationDot = addMarker(new MarkerOptions().position(camera.target).icon(myLocationStyle.getMyLocationIcon()));
            locationDot.setVisible(false);
        }
        return true;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** A tap on a marker (for tests): what the click listener answers, false without one. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** A tap on the map away from markers (for tests). */
    public void clickMap(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }
}
