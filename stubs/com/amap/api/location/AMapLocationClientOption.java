// Stand-in for AMap location (com.amap.api.location.AMapLocationClientOption): settings of AMapLocationClient.
package com.amap.api.location;

import java.util.Locale;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTPS }

    public enum GeoLanguage {
        ZH(Locale.SIMPLIFIED_CHINESE);

        final Locale locale;

        GeoLanguage(Locale locale) {
            this.locale = locale;
        }
    }

    long interval = 2000;
    boolean needAddress = true;
    boolean onceLocation;
    Locale geoLocale = Locale.getDefault();

    public AMapLocationClientOption setInterval(long interval) {
        // Any interval is kept as given; AMap raises intervals below 1000 ms to 1000.
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setGeoLanguage(GeoLanguage language) {
        geoLocale = language.locale;
        return this;
    }

    // Fixes come from the GPS provider alone: the settings of AMap's network and sensor
    // positioning have nothing to act on here.
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeout) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean scan) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean enable) {
        return this;
    }
}
