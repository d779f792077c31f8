/*
 * Helpers shared by the browse tests: they create users and tracks straight through the server's
 * HTTP endpoints, build a KML text with a track and two marks, and drive or read the screen under
 * Robolectric. post() is the single path to the server: it sends query parameters, unwraps the
 * JSON envelope, and turns a non-zero code into an exception. The screen helpers simulate a GPS
 * position, find started activities, read toasts and list rows, and pull a list upward.
 */
package com.garvetia.zetutiyu.browse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetia.zetutiyu.Harness;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Users and tracks made through the backend stand-in's own endpoints, KML as the app writes it, and screen helpers. */
final class Tracks {

    /**
     * One client shared by all calls; each response is closed after reading.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Starts at a value derived from the clock, so mobile numbers differ between runs as well as
     * between calls.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Tracks() {
    }

    /**
     * query must alternate names and values, for example "userId", id, "name", name. A null body
     * becomes an empty one, because an OkHttp POST needs a body. The result is the whole envelope;
     * callers pick "data" themselves.
     */
    private static JsonObject post(String path, RequestBody body, String... query) {
        HttpUrl.Builder url = HttpUrl.get(Harness.server().baseUrl() + path).newBuilder();
        for (int i = 0; i < query.length; i += 2) {
            url.addQueryParameter(query[i], query[i + 1]);
        }
        Request request = new Request.Builder().url(url.build())
                .post(body != null ? body : RequestBody.create(new byte[0], null)).build();
        try (Response response = HTTP.newCall(request).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any non-zero code fails the test at the call site with the server's msg, instead of
            // returning partial data.
            if (envelope.get("code").getAsInt() != 0) {
                throw new IllegalStateException(path + ": " + envelope.get("msg").getAsString());
            }
            return envelope;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new user with a fresh mobile number and returns the user id. */
    static String newUser() {
        // The modulo keeps eight digits after "139", so the number always has 11 digits.
        String mobile = String.format("139%08d", SEQ.incrementAndGet() % 100000000);
        post("api/app/user/sendVercode.do", null, "mobile", mobile, "updateType", "0");
        // Reads the verification code the server issued for this number, so registration needs no
        // SMS.
        String code = Harness.server().lastCode(mobile);
        post("api/app/user/registerUser.do", null, "mobile", mobile, "code", code, "password", "pw", "type", "2");
        // Logs in with the password just registered and returns the id from the login data.
        return post("api/app/user/login.do", null, "mobile", mobile, "password", "pw")
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** Uploads a track of the user with the given name and sport type; the KML file is `name.kml`. Returns its id. */
    static String upload(String userId, String name, String typeId, String kml) {
        // The file part is named after the track, so the server stores it as "name.kml".
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name + ".kml", RequestBody.create(kml, MediaType.get("application/octet-stream")))
                .build();
        // Fixed figures that the tests assert on screen: distance 1.5, time 3725 s (01:02:05),
        // speed 9, totalMarks 2. The start and end coordinates match the first and last points of
        // kml().
        return post("api/app/map/insertTrack", body, "userId", userId, "name", name, "typeId", typeId,
                "distance", "1.5", "time", "3725", "space", "400", "speed", "9", "startName", "起点",
                "startLongitude", "120.0", "startLatitude", "30.0", "startTime", "2024-06-01 08:00:00",
                "endName", "终点", "endLongitude", "120.003", "endLatitude", "30.003", "endTime", "2024-06-01 09:02:05",
                "maxHign", "35.5", "totalClimb", "12", "totalMarks", "2")
                .getAsJsonObject("data").get("id").getAsString();
    }

    static void collect(String userId, String trackId) {
        post("api/app/map/collectTrack", null, "userId", userId, "id", trackId);
    }

    /** Track ids in the user's collection, as the server lists them. */
    static List<String> collected(String userId) {
        List<String> ids = new ArrayList<>();
        // One page of up to 100 with isCollect=1 covers every collection a test builds.
        for (JsonElement e : post("api/app/map/getMyTrackList", null, "userId", userId, "pageNo", "1",
                "pageSize", "100", "isCollect", "1").getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** A track from (30.0,120.0) to (30.003,120.003) with a text mark and a voice mark, as MapDetailsActivity writes it. */
    static String kml() {
        // Coordinates run from (30.0, 120.0) to (30.003, 120.003). The text mark sits at 30.001,
        // 120.001 and the voice mark on the end point, with its audio Url on the test server's
        // base URL. The tags must stay as they are, "conten" included, because the app's parser
        // reads these names.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\">"
                + "<Document><Folder><Name>云迹运动</Name><Placemark>"
                + "<StartPoint>30.0,120.0</StartPoint><EndPoint>30.003,120.003</EndPoint><TypeId>1</TypeId>"
                + "<Distance>1500.00</Distance><Duration>3725</Duration><MaxAltitudes>35.5</MaxAltitudes><Climbout>12.0</Climbout>"
                + "<gx:Track><gx:coord>30.0,120.0,10.0</gx:coord><gx:coord>30.001,120.001,20.0</gx:coord>"
                + "<gx:coord>30.002,120.002,35.5</gx:coord><gx:coord>30.003,120.003,30.0</gx:coord>"
                + "<when>2024-06-01 08:00:00</when></gx:Track>"
                + "<Point><bean><latLng>30.001,120.001</latLng><type>1</type><title>石桥</title><conten>古桥</conten>"
                + "<date>2024-06-01 08:20:00</date><altitude>20.0</altitude></bean>"
                + "<bean><latLng>30.003,120.003</latLng><type>2</type><title>山顶</title><conten>风大</conten>"
                + "<Url>" + Harness.server().baseUrl() + "files/none.mp3</Url><date>2024-06-01 09:00:00</date>"
                + "<altitude>30.0</altitude><time>12 s</time></bean></Point>"
                + "</Placemark></Folder></Document></kml>";
    }

    /** Location allowed, as the app asks for at start. */
    static void allowLocation() {
        // Grants permission only; no location is delivered until fix() is called.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A GPS fix a second after the last, through the system location service the AMap location stand-in hands on from. */
    static void fix(double latitude, double longitude) {
        // Advancing the main looper by a second first gives the new location a later time than the
        // previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        // Runs the callbacks the location delivery posted, so the screen has the position when
        // fix() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last started activity of the given class (others started before it are passed over), created and resumed. */
    static <T extends Activity> T opened(Class<T> type) {
        Intent next;
        // Each call consumes one started intent, so intents of other classes started before the
        // match are dropped.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return Robolectric.buildActivity(type, next).setup().get();
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** The text of the latest toast, plain or with the app's own text view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with the app's own TextView view is read from that view; otherwise Robolectric's
        // recorded toast text is used.
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The given text view of every row, after laying the list out tall enough to hold all rows. */
    static List<String> rows(RecyclerView list, int textId) {
        // A RecyclerView only has child views for rows that fit, so a 30000-pixel-tall layout
        // makes every row a child before reading.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 30000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** A finger pulling a list up past its end, which asks its refresh layout for more. */
    static void pullUp(View layout) {
        // All four events share one timestamp; only the finger's position changes from y 900 to y
        // 100, an 800-pixel upward drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 100, 0));
    }
}
