/*
 * Replaces the platform Geocoder in Robolectric tests so geocoding needs no network. isPresent
 * always reports a geocoder, and getFromLocation always returns exactly one address, ignoring
 * longitude and maxResults.
 */
package com.garvetia.zetutiyu;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A geocoder for the tests: every place is in 西湖区 龙井路, its number from the latitude's 3rd and 4th decimals. */
@Implements(Geocoder.class)
public class GeocoderShadow {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address a = new Address(Locale.SIMPLIFIED_CHINESE);
        a.setLocality("杭州市");
        a.setSubLocality("西湖区");
        a.setThoroughfare("龙井路");
        // Latitude 30.2741 scales to 302741, and % 100 leaves 41, so the number is 41号. The
        // address line joins the fixed fields with that number.
        a.setSubThoroughfare(Math.round(latitude * 10000) % 100 + "号");
        a.setAddressLine(0, "杭州市西湖区龙井路" + a.getSubThoroughfare());
        return Collections.singletonList(a);
    }
}
