/*
 * Helpers shared by the recording tests. They register users through the test server's HTTP
 * endpoints, open MainActivity on its map tab with that user logged in, and feed GPS fixes on the
 * Robolectric clock. They also read back views, dialogs, markers, toasts, speech and the server's
 * track list. openMap keeps the activity controller in a static field and close() tears it down,
 * so every test that calls openMap must call close() once before the next openMap. Each fix() call
 * moves the main looper on by one second, which gives the tests their elapsed times.
 */
package com.garvetia.zetutiyu.record;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.fragment.home.MapExerciseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

/** The recording screens' test support: users on the backend stand-in, the map tab, GPS fixes. */
final class Fixture {
    /**
     * Counter behind the generated mobile numbers, seeded from the clock so numbers differ between
     * runs and then incremented once per user; for example a counter of 1234 gives 13900001234.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 90000000));

    /**
     * Set by openMap and cleared by close(); while it is null, close() does nothing.
     */
    private static ActivityController<MainActivity> controller;

    private Fixture() {
    }

    /**
     * Destroys the five tabs, so that the map tab leaves the event bus; first lets the map's
     * once-a-second overlay poll see the location marker and end, as it does on a device.
     */
    static void close() {
        if (controller != null) {
            try {
                // Waits over one real second, longer than the poll's one-second period, so the
                // poll has had a turn after the location marker appeared.
                Thread.sleep(1100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Harness.waitFor("the overlay poll", () -> true);
            // Pause, stop and destroy take the fragments down with the activity; clearing the
            // field afterwards keeps a second close() from destroying it again.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Something covers the app for a moment: the tabs pause and resume. */
    static void pauseAndResume() {
        controller.pause().resume();
    }

    /** Calls the backend stand-in as a client would; returns its answer as JSON. */
    static JsonObject call(String pathAndQuery) {
        try {
            // Sends a POST with no body, so parameters travel only in the query string; an error
            // status makes getInputStream throw, which surfaces as IllegalStateException.
            HttpURLConnection c = (HttpURLConnection) new URL(Harness.server().baseUrl() + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // An answer that is not a JSON object gives an empty object, so a caller reading
                // data from it gets null.
                return body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new user through the server's endpoints, with or without an emergency contact; returns its id. */
    static String newUser(boolean withLinkman) {
        BackendServer server = Harness.server();
        // The counter is reduced modulo 10^8 and zero-padded to eight digits after 139.
        String mobile = "139" + String.format(Locale.US, "%08d", PHONES.incrementAndGet() % 100000000);
        // Each sendVercode call must come before the lastCode read that uses it; updateType 0
        // precedes registering and 1 precedes logging in.
        call("api/app/user/sendVercode.do?updateType=0&mobile=" + mobile);
        call("api/app/user/registerUser.do?type=2&password=pw&mobile=" + mobile + "&code=" + server.lastCode(mobile));
        call("api/app/user/sendVercode.do?updateType=1&mobile=" + mobile);
        String id = call("api/app/user/login.do?mobile=" + mobile + "&code=" + server.lastCode(mobile))
                .getAsJsonObject("data").get("id").getAsString();
        if (withLinkman) {
            // Adds the emergency contact that starting a recording needs; newUser(false) leaves it
            // out for the contact-popup test.
            call("h5/?type=contactback&name=Li&phone=13800000000&uid=" + id);
        }
        return id;
    }

    /** Logs the user in, opens the five tabs and shows the map tab; returns its fragment. */
    static MapExerciseFragment openMap(String userId) {
        // Must happen before setup, which is when the activity and its tabs are created.
        UserManager.saveUserId(userId);
        Application app = RuntimeEnvironment.getApplication();
        // Grants the runtime permissions the tabs and mark screens use before the activity exists.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Index 2 selects the map tab among the five.
        main.setTabindex(2);
        // Drains every started-activity intent, so a later getNextStartedActivity in a test sees
        // only what that test triggered.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the permission request MainActivity makes at start
        }
        Harness.waitFor("the map tab", () -> true);
        // The map fragment is found by type; if none is attached, the helper throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapExerciseFragment) {
                return (MapExerciseFragment) f;
            }
        }
        throw new IllegalStateException("no map tab");
    }

    /** A GPS fix one second after the last one, delivered to the app's location clients. */
    static void fix(double lat, double lng, double altitude, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAltitude(altitude);
        l.setSpeed(speed);
        l.setAccuracy(5);
        // Advances the main looper one second before stamping the fix, so consecutive fixes are
        // one second apart and due timers run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both timestamps are read after the idle, so they carry the advanced clock.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Robolectric delivers the location to the listeners registered with the LocationManager.
        shadowOf(lm).simulateLocation(l);
        Harness.waitFor("the fix", () -> true);
    }

    /** A tap, then the frame ends (Butterknife drops a second tap within one frame). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Presses start and picks the sport whose button is given; the map must have had a fix. */
    static void start(MapExerciseFragment map, int sportButton) {
        click(map.getView(), R.id.start_bt);
        // The picker is a dialog and loading dialogs may show first, so this waits for the one
        // holding the sport button.
        Harness.waitFor("the sport picker", () -> popup(sportButton) != null);
        popup(sportButton).findViewById(sportButton).performClick();
    }

    /** The popup on screen that holds a view with this id (loading dialogs come and go over it), or null. */
    static Dialog popup(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest and skips dismissed ones, so the topmost
        // visible match wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The markers on the map tab, the location dot (the map's first marker) left out. */
    static List<Marker> marks(MapExerciseFragment map) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : ((MapView) map.getView().findViewById(R.id.mapView)).getMap().getMapScreenMarkers()) {
            // The match is by id string, so the location dot must keep the id Marker1 for the
            // counts to be right.
            if (!m.getId().equals("Marker1")) {
                out.add(m);
            }
        }
        return out;
    }

    /** The user's tracks as the server lists them. */
    static JsonArray tracks(String userId) {
        // Reads only the first page of 20 entries with isCollect=0.
        return call("api/app/map/getMyTrackList?pageNo=1&pageSize=20&isCollect=0&userId=" + userId).getAsJsonArray("data");
    }

    static String spoken() {
        // The last text given to the app's speech synthesizer; tests compare it right after the
        // action that should speak.
        return MyApp.synthesizer.getLastSpokenText();
    }

    static String toast() {
        // The text of the latest toast in this test, which need not come from the last action.
        return ShadowToast.getTextOfLatestToast();
    }
}
