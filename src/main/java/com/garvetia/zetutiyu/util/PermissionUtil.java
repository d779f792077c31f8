/*
 * Static GPS helpers on the system LocationManager: checking the GPS provider, opening location
 * settings, and wiring status and location listeners. Each call looks the manager up anew, so the
 * helpers share no state; registerGpsListeners returns the manager it used. Callers must hold
 * location permission first, since the permission lint check is only suppressed here.
 */
package com.garvetia.zetutiyu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * GPS helpers: is it on, open its settings, and listen to the system GPS provider.
 */
public class PermissionUtil {

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing manager counts as GPS off.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The status listener hears of each satellite update; from Android N on through GnssStatus,
     * which later Androids require.
     */
    @SuppressLint("MissingPermission")
    public static LocationManager registerGpsListeners(Context context, GpsStatus.Listener statusListener, LocationListener locationListener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, the GnssStatus callback is fitted to the old listener by calling it with
            // GPS_EVENT_SATELLITE_STATUS, so callers keep one listener type; the GnssStatus itself
            // is not passed on, only the event code.
            manager.registerGnssStatusCallback(new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    statusListener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
                }
            }, new Handler(Looper.getMainLooper()));
        } else {
            manager.addGpsStatusListener(statusListener);
        }
        return manager;
    }

    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(Context context, long minTimeMs, float minDistance, LocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // minTimeMs and minDistance are the least time and distance between updates the system is
        // asked for.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeMs, minDistance, listener);
    }
}
