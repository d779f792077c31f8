// Stand-in for AMap location (com.amap.api.location.AMapLocation): a device fix with an error code and geocoded address.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** AMap's code for a missing location permission. */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String city = "", district = "", street = "", streetNum = "", address = "";

    /**
     * Package-private, as is the error constructor; AMap's AMapLocation has public constructors
     * taking a provider or a Location.
     */
    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** Takes the address fields from a Geocoder answer; missing parts stay "". */
    void setAddress(Address a) {
        city = orEmpty(a.getLocality());
        district = orEmpty(a.getSubLocality());
        street = orEmpty(a.getThoroughfare());
        streetNum = orEmpty(a.getSubThoroughfare());
        address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }

    /** Indoor floor and building: the GPS provider gives none. */
    public String getFloor() {
        return "";
    }

    public String getBuildingId() {
        return "";
    }
}
