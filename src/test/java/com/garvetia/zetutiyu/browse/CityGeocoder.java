package com.garvetia.zetutiyu.browse;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A geocoder for the tests that places every fix in 杭州市. */
@Implements(Geocoder.class)
public class CityGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.SIMPLIFIED_CHINESE);
        address.setLocality("杭州市");
        return Collections.singletonList(address);
    }
}
