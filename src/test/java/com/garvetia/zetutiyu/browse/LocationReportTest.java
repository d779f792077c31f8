/*
 * Checks what follows the first location fix after the main screen opens. With a user saved and
 * location allowed through Tracks, a fix sent by Tracks.fix must lead to the user's latitude and
 * longitude being stored on the test server and to the city name appearing on the home screen. The
 * class runs with GeocoderShadow in place of the platform geocoder.
 */
package com.garvetia.zetutiyu.browse;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garvetia.zetutiyu.GeocoderShadow;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first fix on the map tab: the weather answer names the city on Home and reports where the user is. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class LocationReportTest {

    @Test
    public void theFirstFixNamesTheCityAndReportsTheLocation() {
        String me = Tracks.newUser();
        UserManager.saveUserId(me);
        // Location must be allowed before the activity is built, or no fix would be taken in.
        Tracks.allowLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tracks.fix(30.25, 120.16);
        // The report reaches the server asynchronously and the field stays empty until then, so
        // the test polls for it instead of asserting at once.
        Harness.waitFor("the report", () -> !Harness.server().userField(me, "latitude").isEmpty());
        assertEquals("30.25", Harness.server().userField(me, "latitude"));
        assertEquals("120.16", Harness.server().userField(me, "longitude"));
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.city_tv)).getText().toString());
    }
}
