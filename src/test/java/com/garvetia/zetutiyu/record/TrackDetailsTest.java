/*
 * Drives MapDetailsActivity under Robolectric against the Harness backend. Each test makes a new
 * user, hands the screen a ready-made PathRecord, and waits until the upload has given the screen
 * a track id. It then checks the screen's texts, what the backend stored, and the files the screen
 * writes. open() comes first in every test because it fills the controller and screen fields that
 * the helpers and tearDown read. State that outlives a test, namely the activity and the static
 * AppConfig race fields, is cleared in tearDown.
 */
package com.garvetia.zetutiyu.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.PathUtils;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.KmlPathRecord;
import com.garvetia.zetutiyu.bean.PathRecord;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.ui.activity.map.MapDetailsActivity;
import com.garvetia.zetutiyu.ui.activity.map.ShareActivity;
import com.garvetia.zetutiyu.ui.activity.map.TrackActivity;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The finished track's screen: summary, KML upload, race result, edit, poster, delete, KML share. */
@RunWith(RobolectricTestRunner.class)
public class TrackDetailsTest {
    /**
     * A fixed end time makes the track name, the KML file name and startTime known in advance;
     * walk() starts 600000 ms, ten minutes, earlier.
     */
    private static final long END = 1718000000000L;
    private String userId;
    /**
     * Kept so tearDown can take the screen down; a test that destroys the screen itself sets this
     * to null.
     */
    private ActivityController<MapDetailsActivity> controller;
    private View screen;

    @Before
    public void setUp() {
        Harness.server();
        // Each test signs in a new user, so Fixture.tracks(userId) sees only this test's upload
        // and storedTrack() can take the first entry.
        userId = Fixture.newUser(true);
        UserManager.saveUserId(userId);
        // Set before any screen opens; the summary test reads back what was spoken through
        // Fixture.spoken().
        MyApp.synthesizer = SpeechSynthesizer.createSynthesizer(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The cached race fields are static and raceTrackSubmitsTheResult sets two of them;
        // clearing all three keeps later tests from uploading as a race entry.
        AppConfig.CACHED_MATCH_ID = AppConfig.CACHED_MODE = AppConfig.CACHED_RACE_NAME = "";
    }

    /** A 1.5 km walk of 10 minutes over 4 points, with a text mark and a voice mark. */
    private static PathRecord walk(double distance) {
        PathRecord r = new PathRecord();
        r.setType("1");
        r.setTypeName("徒步");
        r.setStartTime(END - 600000);
        r.setEndTime(END);
        // Altitudes 50, 70, 85.5 and 80 give the 85.5 maximum checked on screen and in maxHign.
        // Climb and decline are set directly below, not derived from these altitudes.
        double[][] points = {{30.25, 120.15, 50}, {30.255, 120.15, 70}, {30.26, 120.155, 85.5}, {30.2635, 120.16, 80}};
        for (double[] p : points) {
            r.addpoint(new LatLng(p[0], p[1]));
            r.getmAltitudes().add(p[2]);
            // The size is read after addpoint, so the four points are stamped 14:01 to 14:04.
            r.addData("2024-06-10 14:0" + r.getPathline().size() + ":00");
        }
        r.setStartpoint(r.getPathline().get(0));
        r.setEndpoint(r.getPathline().get(3));
        r.setmStartName("西湖区 龙井路 0号");
        r.setmEndName("西湖区 龙井路 35号");
        r.setDistance(distance);
        r.setDuration(600);
        r.setClimbout(35.5);
        r.setDecline(5);
        // Type 1 is a text mark on the second point and type 2 a voice mark on the third point.
        // The KML test reads back the voice mark's altitude, URL and length.
        for (int type = 1; type <= 2; type++) {
            PointBean mark = new PointBean();
            mark.setLatLng(r.getPathline().get(type));
            mark.setType(type);
            mark.setTitle(type == 1 ? "水源" : "鸟鸣");
            mark.setDate("2024-06-10 14:0" + type + ":30");
            // A double joined to "" keeps its decimal, so the text mark's altitude is "70.0".
            mark.setAltitude(points[type][2] + "");
            if (type == 2) {
                mark.setUrl(Harness.server().baseUrl() + "files/1.mp3");
                mark.setTime("12");
            }
            r.getPointBeans().add(mark);
        }
        return r;
    }

    /** Opens the screen as the map tab does after finishing, and waits for the upload's answer. */
    private MapDetailsActivity open(PathRecord record) {
        // The record goes through a static setter before the build because the screen reads it
        // while being set up.
        MapDetailsActivity.setBean(record);
        controller = Robolectric.buildActivity(MapDetailsActivity.class).setup();
        screen = controller.get().getWindow().getDecorView();
        // The screen fills trackId once the upload is answered, and every check on the stored
        // track depends on waiting for that.
        Harness.waitFor("the upload", () -> !trackId().isEmpty());
        return controller.get();
    }

    private String trackId() {
        try {
            // trackId is private, so it is read by reflection; renaming the field makes every test
            // here fail with IllegalStateException.
            java.lang.reflect.Field f = MapDetailsActivity.class.getDeclaredField("trackId");
            f.setAccessible(true);
            return (String) f.get(controller.get());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject storedTrack() {
        return Fixture.tracks(userId).get(0).getAsJsonObject();
    }

    private static String endTime() {
        // Formatted in the default time zone, the same way the expected track name and KML file
        // name are built from END.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(END));
    }

    @Test
    public void summaryIsShownAndSpokenAndTheTrackUploaded() {
        open(walk(1500));
        // 1500 m in 600 s gives 1.50 km, a pace of 400 s per km written 6'40, and 1.5 km in a
        // sixth of an hour, which is 9.00 km/h.
        assertEquals("记录结束,运动1.50公里,用时10分0秒", Fixture.spoken());
        assertEquals("1.50", Fixture.text(screen, R.id.track_tv));
        assertEquals("6'40", Fixture.text(screen, R.id.speed_tv));
        assertEquals("9.00", Fixture.text(screen, R.id.gj_sports_tv));
        assertEquals("00:10:00", Fixture.text(screen, R.id.time_tv));
        assertEquals("85.50", Fixture.text(screen, R.id.altitude_tv));
        assertEquals("35.50", Fixture.text(screen, R.id.up_tv));
        assertEquals("2727", Fixture.text(screen, R.id.bs_tv));
        JsonObject t = storedTrack();
        assertEquals(userId, t.get("userId").getAsString());
        // The default name is the start address, a space, then the end time.
        assertEquals("西湖区 龙井路 0号 " + endTime(), t.get("name").getAsString());
        assertEquals("1", t.get("typeId").getAsString());
        assertEquals("西湖区 龙井路 0号", t.get("startName").getAsString());
        assertEquals("西湖区 龙井路 35号", t.get("endName").getAsString());
        assertEquals(120.16, t.get("endLongitude").getAsDouble(), 1e-9);
        assertEquals(30.2635, t.get("endLatitude").getAsDouble(), 1e-9);
        // startTime is sent in seconds, not milliseconds.
        assertEquals((END - 600000) / 1000 + "", t.get("startTime").getAsString());
        assertEquals(1.5, t.get("distance").getAsDouble(), 1e-9);
        assertEquals(600, t.get("time").getAsInt());
        // space is the pace in whole seconds per kilometre: the same 400 the screen shows as 6'40.
        assertEquals(400, t.get("space").getAsInt());
        assertEquals(9.0, t.get("speed").getAsDouble(), 1e-9);
        assertEquals(85.5, t.get("maxHign").getAsDouble(), 1e-9);
        assertEquals(35.5, t.get("totalClimb").getAsDouble(), 1e-9);
        assertEquals(2, t.get("totalMarks").getAsInt());
    }

    @Test
    public void shortTrackShowsZeros() {
        // With only 8 m, the distance shows as a bare 0, the pace as 0.00, and the uploaded space
        // is 0.
        open(walk(8));
        assertEquals("0", Fixture.text(screen, R.id.track_tv));
        assertEquals("0.00", Fixture.text(screen, R.id.speed_tv));
        assertEquals(0, storedTrack().get("space").getAsInt());
    }

    @Test
    public void uploadedKmlReadsBackAsTheTrack() throws IOException {
        open(walk(1500));
        // The KML is written to the app's files folder under the track's name, and the bytes
        // served at the stored filePath must equal that file.
        File kml = new File(PathUtils.getInternalAppFilesPath() + "/西湖区 龙井路 0号 " + endTime() + ".kml");
        try (InputStream in = new URL(storedTrack().get("filePath").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(kml.toPath()), in.readAllBytes());
        }
        // Parsing the local KML gives back the four points, the distance in metres with two
        // decimals, the duration in seconds and the climb as written.
        KmlPathRecord read = BaseActivity.AnalysisKml(kml);
        assertEquals(4, read.getmPathLinePoints().size());
        assertEquals(30.255, read.getmPathLinePoints().get(1).latitude, 1e-12);
        assertEquals(120.16, read.getmPathLinePoints().get(3).longitude, 1e-12);
        assertEquals("30.2635", read.getEndLatitude());
        assertEquals("1500.00", read.getDistance());
        assertEquals("600", read.getDuration());
        assertEquals("35.5", read.getClimbout());
        assertEquals("1", read.getTypeId());
        PointBean text = read.getPointBeans().get(0);
        PointBean voice = read.getPointBeans().get(1);
        assertEquals("水源", text.getTitle());
        // Joined together, the two values are "" only if both are empty strings; a null would show
        // as "null".
        assertEquals("", text.getUrl() + text.getTime());
        assertEquals(Harness.server().baseUrl() + "files/1.mp3", voice.getUrl());
        // The voice mark's length comes back with " s" after the number of seconds.
        assertEquals("12 s", voice.getTime());
        assertEquals("85.5", voice.getAltitude());
        assertEquals(30.26, voice.getLatLng().latitude, 1e-12);
    }

    @Test
    public void raceTrackSubmitsTheResult() {
        // Set before open so the screen treats the walk as an entry to race 2 and takes the race
        // name as its title.
        AppConfig.CACHED_MATCH_ID = "2";
        AppConfig.CACHED_RACE_NAME = "千岛湖环湖骑行赛";
        open(walk(1500));
        String trackId = trackId();
        assertEquals("千岛湖环湖骑行赛", Fixture.text(screen, R.id.title_tv));
        // The result is sent after the upload, so the test polls the race's result list until one
        // entry names this track id.
        Harness.waitFor("the result", () -> Fixture.call("api/app/atbilstMatch/getAtbilstMatchResult.do?matchId=2")
                .toString().contains("\"sportTrackId\":\"" + trackId + "\""));
        assertTrue(storedTrack().get("name").getAsString().startsWith("千岛湖环湖骑行赛 139"));
        // The screen clears both cached values after submitting.
        assertEquals("", AppConfig.CACHED_MATCH_ID + AppConfig.CACHED_RACE_NAME);
    }

    @Test
    public void editedRouteIsSentAgain() {
        open(walk(1500));
        Fixture.click(screen, R.id.bj_bt);
        TrackActivity edit = Harness.startNext();
        View form = edit.getWindow().getDecorView();
        assertEquals("西湖区 龙井路 0号", Fixture.text(form, R.id.track_origin_et));
        ((EditText) form.findViewById(R.id.track_name_et)).setText("晨练 ");
        ((EditText) form.findViewById(R.id.track_origin_et)).setText("龙井村");
        ((EditText) form.findViewById(R.id.track_terminus_et)).setText("九溪");
        // Saving sends the new names; the toast 修改成功 marks the backend's answer.
        Fixture.click(form, R.id.right_text_bt);
        Harness.waitFor("the edit", () -> "修改成功".equals(Fixture.toast()));
        JsonObject t = storedTrack();
        // The trailing space typed into the name is gone, both in the stored name and in the new
        // KML file's name.
        assertEquals("晨练", t.get("name").getAsString());
        assertEquals("龙井村", t.get("startName").getAsString());
        assertEquals("九溪", t.get("endName").getAsString());
        assertTrue(new File(PathUtils.getInternalAppFilesPath() + "/晨练.kml").exists());
    }

    @Test
    public void posterShowsTheTrackAndIsSaved() throws IOException {
        open(walk(1500));
        Fixture.click(screen, R.id.share_bt);
        ShareActivity share = Harness.startNext();
        View poster = share.getWindow().getDecorView();
        // The poster's texts arrive after a request, so the test waits until the sport type shows.
        Harness.waitFor("the poster", () -> Fixture.text(poster, R.id.share_type_tv).equals("徒步"));
        // The poster shows the distance without padding: 1.5, where the summary shows 1.50.
        assertEquals("1.5", Fixture.text(poster, R.id.share_spee_tv));
        assertEquals("00:10:00", Fixture.text(poster, R.id.speed1_tv));
        assertEquals("6'40", Fixture.text(poster, R.id.speed2_tv));
        // the pictures folder can't be written: a file stands in its place
        File pictures = new File(PathUtils.getExternalPicturesPath());
        // The folder is emptied first because File.delete removes only an empty directory.
        for (String name : pictures.list()) {
            new File(pictures, name).delete();
        }
        assertTrue(pictures.delete() && pictures.createNewFile());
        Fixture.click(poster, R.id.share_bt);
        // A failed save shows 保存失败 and keeps the poster open.
        assertEquals("保存失败", Fixture.toast());
        assertFalse(share.isFinishing());
        // Once the folder is back, saving writes exactly one picture and closes the screen.
        assertTrue(pictures.delete() && pictures.mkdirs());
        Fixture.click(poster, R.id.share_bt);
        assertEquals("保存成功", Fixture.toast());
        assertEquals(1, pictures.list().length);
        // The picture's name must hold no colon; the name also serves as the assertion message.
        assertFalse(pictures.list()[0], pictures.list()[0].contains(":"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void leavingTheScreenStopsItsLocation() {
        MapDetailsActivity details = open(walk(1500));
        LocationManager manager = (LocationManager) details.getSystemService(Context.LOCATION_SERVICE);
        // While open, the screen holds a GPS location request.
        assertFalse(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        controller.pause().stop().destroy();
        // The screen is already destroyed, so tearDown must not destroy it again.
        controller = null;
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void deleteRemovesTheTrack() {
        MapDetailsActivity details = open(walk(1500));
        Fixture.click(screen, R.id.delete_bt);
        // The screen finishes once the backend answers the delete, and the track is gone from the
        // user's list.
        Harness.waitFor("the delete", () -> details.isFinishing());
        assertEquals("删除成功", Fixture.toast());
        assertEquals(0, Fixture.tracks(userId).size());
    }

    @Test
    public void kmlIsSharedWithTheTrackIdInItsName() {
        open(walk(1500));
        File uploaded = new File(PathUtils.getInternalAppFilesPath() + "/西湖区 龙井路 0号 " + endTime() + ".kml");
        Harness.freshFileProvider();
        Fixture.click(screen, R.id.kml_bt);
        // Sharing starts a chooser around a send intent whose stream is a content Uri from the
        // app's .myprovider authority.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".myprovider", shared.getAuthority());
        // Sharing renames the uploaded KML to its track name followed by a comma, the track id and
        // .kml, so the old file no longer exists.
        assertTrue(shared.getLastPathSegment().endsWith("," + trackId() + ".kml"));
        assertFalse(uploaded.exists());
        assertTrue(new File(PathUtils.getInternalAppFilesPath() + "/西湖区 龙井路 0号 " + endTime() + "," + trackId() + ".kml").exists());
    }
}
