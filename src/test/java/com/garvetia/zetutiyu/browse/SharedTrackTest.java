/*
 * Drives a shared KML file named "name,id.kml" through the app the way another app would open it.
 * SplashActivity must forward the view intent to MapIntenDetailsActivity, which loads the track by
 * the id in the file name and draws it on the map. The tests then check the track's figures, the
 * mark panels and viewer, the back button's destination, and sharing through the file provider.
 * They also check that a private copy of the file exists while the screen is open and is deleted
 * when the screen is destroyed. Every test uploads its own track in setUp, so the id in the file
 * name always exists on the server.
 */
package com.garvetia.zetutiyu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.PathUtils;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.home.SplashActivity;
import com.garvetia.zetutiyu.ui.activity.login.LoginActivity;
import com.garvetia.zetutiyu.ui.activity.map.MapIntenDetailsActivity;
import com.garvetia.zetutiyu.ui.activity.map.MapTrackDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** E1-E5: a shared `name,id.kml` opened from another app. */
@RunWith(RobolectricTestRunner.class)
public class SharedTrackTest {

    /**
     * Id the server returned for the track uploaded in setUp; every shared file name embeds it
     * after the comma.
     */
    private String trackId;
    /**
     * Controller of the last screen built by open(), kept so a test can drive the screen through
     * pause, stop and destroy.
     */
    private ActivityController<MapIntenDetailsActivity> controller;

    @Before
    public void setUp() {
        // Location permission is granted first, so the screen's location layer starts without
        // asking for permission.
        Tracks.allowLocation();
        // Uploads under a fresh user with sport type "1", whose name the screen later shows as
        // "徒步".
        trackId = Tracks.upload(Tracks.newUser(), "河边", "1", Tracks.kml());
    }

    /**
     * Builds the real entry path: the content URI reaches SplashActivity, and only the intent
     * Splash starts is used to build the details screen. The file name goes through Uri.encode
     * because it holds Chinese characters and a comma. The assertion fails early if Splash routes
     * anywhere else.
     */
    private MapIntenDetailsActivity open(String fileName) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("content://other.app.files/kml/" + Uri.encode(fileName)));
        Robolectric.buildActivity(SplashActivity.class, view).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapIntenDetailsActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(MapIntenDetailsActivity.class, next).setup();
        return controller.get();
    }

    /**
     * The track is loaded asynchronously; a polyline on the map is the sign that parsing and
     * drawing have finished.
     */
    private static void loaded(MapIntenDetailsActivity activity) {
        AMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        Harness.waitFor("the track", () -> !map.getPolylines().isEmpty());
    }

    private static String text(MapIntenDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Matches within 1e-6 degrees and only among visible markers, returning the first match in
     * screen-marker order. A mark lying on the end point can therefore be found even though the
     * end marker sits on almost the same spot.
     */
    private static Marker markerAt(AMap map, double latitude, double longitude) {
        for (Marker marker : map.getMapScreenMarkers()) {
            if (Math.abs(marker.getPosition().latitude - latitude) < 1e-6 && Math.abs(marker.getPosition().longitude - longitude) < 1e-6
                    && marker.isVisible()) {
                return marker;
            }
        }
        throw new AssertionError("no marker at " + latitude + "," + longitude);
    }

    @Test
    public void opensTheSharedTrackAndDropsTheCopyOnClose() {
        MapIntenDetailsActivity activity = open("河边," + trackId + ".kml");
        loaded(activity);
        // These figures come from the server's record, not from the file: distance 1.5 is shown
        // with two decimals, and time 3725 s gives 1 h 2 min 5 s, shown as "01:02:05".
        assertEquals("1.50", text(activity, R.id.track_tv));
        assertEquals("01:02:05", text(activity, R.id.time_tv));
        assertEquals("徒步", text(activity, R.id.type_name_tv));
        assertEquals("2727", text(activity, R.id.bs_tv));
        AMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        assertEquals(1, map.getPolylines().size());
        // The last polyline point must be the last coordinate in the KML, so the whole track was
        // drawn.
        assertEquals(new LatLng(30.003, 120.003), map.getPolylines().get(0).getPoints().get(map.getPolylines().get(0).getPoints().size() - 1));
        // location dot, two marks, start and end
        assertEquals(5, map.getMapScreenMarkers().size());
        // The screen keeps its own copy under the internal files directory with the shared name
        // unchanged; destroying the screen must delete it.
        File copy = new File(PathUtils.getInternalAppFilesPath(), "河边," + trackId + ".kml");
        assertTrue(copy.exists());
        controller.pause().stop().destroy();
        assertFalse(copy.exists());
    }

    @Test
    public void aMarkOpensItsPanelAndTheMarksViewer() {
        MapIntenDetailsActivity activity = open("河边," + trackId + ".kml");
        loaded(activity);
        // Sets the current position to the track's start, so the panel can show the distance from
        // here to the mark.
        Tracks.fix(30.0, 120.0);
        AMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        // clickMarker returns true only when the screen's listener handled the click.
        assertTrue(map.clickMarker(markerAt(map, 30.001, 120.001)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.type_ll).getVisibility());
        assertEquals("石桥", text(activity, R.id.title_type_tv));
        assertEquals("20.00 m", text(activity, R.id.altitude_tv));
        // Worked from (30.0, 120.0) to (30.001, 120.001): about 111.2 m north and 96.4 m east at
        // this latitude gives roughly 147.1 m.
        assertEquals("147.10 m", text(activity, R.id.distance_tv));
        activity.findViewById(R.id.type_ll).performClick();
        // The panel click opens the mark viewer at the clicked mark, so page one of two is the
        // text mark "石桥" with its content.
        MapTrackDetailsActivity viewer = Harness.startNext();
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("古桥", ((TextView) viewer.findViewById(R.id.content_tv)).getText().toString());
        ((ViewPager) viewer.findViewById(R.id.detauls_hv)).setCurrentItem(1);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("风大", ((TextView) viewer.findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void aMarkOpensItsPanelBeforeAnyLocationFix() {
        MapIntenDetailsActivity activity = open("河边," + trackId + ".kml");
        loaded(activity);
        AMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        map.clickMarker(markerAt(map, 30.001, 120.001));
        assertEquals("石桥", text(activity, R.id.title_type_tv));
        // With no current position known, the distance field stays empty instead of showing a
        // number.
        assertEquals("", text(activity, R.id.distance_tv));
    }

    @Test
    public void theEndMarkerIsIgnoredButAMarkOnTheEndPointOpens() {
        MapIntenDetailsActivity activity = open("河边," + trackId + ".kml");
        loaded(activity);
        Tracks.fix(30.0, 120.0);
        AMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        // Takes the marker exactly on the end point; the loop keeps the last exact match.
        Marker end = null;
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getPosition().equals(new LatLng(30.003, 120.003))) {
                end = marker;
            }
        }
        map.clickMarker(end);
        // The end marker does not open the mark panel, so it stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.type_ll).getVisibility());
        // The mark panel is hidden again before this click, so showing "山顶" and its "12 s"
        // recording length proves the voice mark on the end point opened it.
        map.clickMarker(markerAt(map, 30.00300001, 120.00300001));
        assertEquals("山顶", text(activity, R.id.title_type_tv));
        assertEquals("12 s", text(activity, R.id.time_type_tv));
        // A tap on the bare map closes the mark panel.
        map.clickMap(new LatLng(30.0, 120.0));
        assertEquals(View.GONE, activity.findViewById(R.id.type_ll).getVisibility());
    }

    @Test
    public void backOpensLoginWithoutUserAndTheTabsWithOne() {
        MapIntenDetailsActivity activity = open("河边," + trackId + ".kml");
        // No user id has been saved yet, so back must go to the login screen and finish this
        // screen.
        activity.findViewById(R.id.back_map_bt).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With a saved user id, the same back button leads to the main tabs instead.
        UserManager.saveUserId("u1");
        MapIntenDetailsActivity again = open("河边," + trackId + ".kml");
        again.findViewById(R.id.back_map_bt).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheCopyThroughTheFileProvider() {
        MapIntenDetailsActivity activity = open("河边," + trackId + ".kml");
        loaded(activity);
        // Called after the track has loaded and before the share button is pressed.
        Harness.freshFileProvider();
        activity.findViewById(R.id.kml_bt).performClick();
        // The share button starts a chooser, and the SEND intent is wrapped in it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.garvetia.zetutiyu.myprovider", stream.getAuthority());
        // The stream URI's last segment is the copy's file name, so the shared file is the copy
        // and not the other app's URI.
        assertEquals("河边," + trackId + ".kml", stream.getLastPathSegment());
    }

    @Test
    public void anUnknownTrackShowsTheServerMessageAndClosesCleanly() {
        // Built without an intent; the track URI is handed over through the static setter before
        // setup, using id 99999, which no upload created.
        ActivityController<MapIntenDetailsActivity> controller = Robolectric.buildActivity(MapIntenDetailsActivity.class);
        MapIntenDetailsActivity.setTrackUri(Uri.parse("file:///sdcard/Download/旧,99999.kml"));
        controller.setup();
        // The server's error message must reach the user as a toast.
        Harness.waitFor("message", () -> "轨迹不存在".equals(Tracks.toast()));
        // Sharing with no loaded track and then destroying the screen must not throw; the test
        // passes only if both calls complete.
        controller.get().findViewById(R.id.kml_bt).performClick();
        controller.pause().stop().destroy();
    }
}
