// Stand-in for AMap location (com.amap.api.location.AMapLocationClient): hands on to LocationManager's GPS provider.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private int notificationId;
    private final LocationListener gps = this::report;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** Asks the GPS provider for fixes at the option's interval, delivered on the main thread. */
    public void startLocation() {
        if (started) return;
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, gps, Looper.getMainLooper());
            started = true;
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation(LocationManager.GPS_PROVIDER,
                    AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, String.valueOf(e.getMessage()));
            new Handler(Looper.getMainLooper()).post(() -> deliver(failed));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(gps);
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    /** Shows the notification the real client would keep its foreground service under. */
    public void enableBackgroundLocation(int id, Notification notification) {
        notificationId = id;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationId != 0) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        }
        notificationId = 0;
    }

    private void report(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        // Without a platform Geocoder the address fields stay empty; AMap fills them from its own
        // servers when needAddress is set.
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, option.geoLocale)
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) location.setAddress(found.get(0));
            } catch (IOException | IllegalArgumentException e) {
                // No address: the fields stay empty.
            }
        }
        if (option.onceLocation) stopLocation();
        deliver(location);
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }
}
