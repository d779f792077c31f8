/*
 * Robolectric tests for the three kinds of media mark made while the map tab is open. Each test
 * registers a user with an emergency contact, opens the map tab and gives it one fix at 30.25,
 * 120.15. It then drives the screens a user passes through: the voice popup or the camera screen,
 * a preview screen, and VoiceActivity, where the mark gets its title. A test passes when a new
 * marker other than the location dot appears on the map tab. tearDown closes the tabs so the next
 * test starts fresh.
 */
package com.garvetia.zetutiyu.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.PathUtils;
import com.garvetia.zetutiyu.GeocoderShadow;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.ui.activity.map.PictureActivity;
import com.garvetia.zetutiyu.ui.activity.map.ShootActivity;
import com.garvetia.zetutiyu.ui.activity.map.VideoActivity;
import com.garvetia.zetutiyu.ui.activity.map.VoiceActivity;
import com.garvetia.zetutiyu.ui.fragment.home.MapExerciseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/** Voice, photo and video marks: made, titled, uploaded, then shown on the map tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class MarkTest {
    /**
     * The map tab opened in setUp; each test reads its views and markers.
     */
    private MapExerciseFragment map;

    @Before
    public void setUp() {
        Harness.server();
        // true adds the emergency contact, without which starting a recording asks for one
        // instead.
        map = Fixture.openMap(Fixture.newUser(true));
        // The marks take their position from this fix, as the voice test checks with latitude
        // 30.25.
        Fixture.fix(30.25, 120.15, 50, 0);
    }

    @After
    public void tearDown() {
        Fixture.close();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Titles the mark in the popup the mark screen opens with, then confirms it. */
    private static void title(VoiceActivity voice, String title) {
        // VoiceActivity shows the title popup as it opens, so the popup must already be on screen
        // here.
        Dialog popup = Fixture.popup(R.id.title_et);
        ((EditText) popup.findViewById(R.id.title_et)).setText(title);
        popup.findViewById(R.id.qr_bt).performClick();
        // After confirming, the title button shows the title followed by a comma, e.g. 鸟鸣 becomes
        // 鸟鸣,.
        assertEquals(title + ",", Fixture.text(screen(voice), R.id.title_bt));
        // The second confirm, on the screen itself, sends the mark; click idles the looper so the
        // send gets going.
        Fixture.click(screen(voice), R.id.qr_bt);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, at point (10, 10) inside the view; the shutter
        // tells a tap from a hold by the time between ACTION_DOWN and the following ACTION_UP.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void voiceMarkIsUploadedAndShown() throws IOException {
        Fixture.start(map, R.id.foot_bt);
        Fixture.click(map.getView(), R.id.voice_bt);
        // Finishing with nothing recorded is refused with the five-second toast, and the popup
        // stays until it is dismissed.
        Fixture.popup(R.id.wc_bt).findViewById(R.id.wc_bt).performClick();
        assertEquals("大于5秒才能保存", Fixture.toast());
        Fixture.popup(R.id.wc_bt).findViewById(R.id.dismiss_bt).performClick();
        assertNull(Fixture.popup(R.id.wc_bt));
        // what the microphone recorded
        File clip = new File(AppConfig.VOICE_PATH);
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // Called before the activity is built, so it starts with this clip's type, time 12 and
        // path.
        VoiceActivity.setType(2);
        VoiceActivity.setTime("12");
        VoiceActivity.setVoiceurl(AppConfig.VOICE_PATH);
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        // Confirming without a title is refused with a toast.
        Fixture.click(screen(voice), R.id.qr_bt);
        assertEquals("请输入标题", Fixture.toast());
        title(voice, "鸟鸣");
        Harness.waitFor("the voice mark", () -> Fixture.marks(map).size() == 1);
        // VoiceActivity finishes itself once the mark is sent.
        assertTrue(voice.isFinishing());
        assertEquals(30.25, Fixture.marks(map).get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void tapTakesAPhotoMark() {
        Fixture.click(map.getView(), R.id.ps_bt);
        ShootActivity shoot = Harness.startNext();
        View shutter = shoot.findViewById(R.id.video_bt);
        // Down then up with no time between them is a tap, which takes a photo.
        touch(shutter, MotionEvent.ACTION_DOWN);
        touch(shutter, MotionEvent.ACTION_UP);
        Harness.waitFor("the picture", () -> true);
        PictureActivity picture = Harness.startNext();
        // The picture loads asynchronously, so the test waits for its bitmap before confirming.
        Harness.waitFor("the photo", () -> picture.bitmap != null);
        Fixture.click(screen(picture), R.id.notarize_bt);
        // Confirming the picture also closes the camera screen and opens VoiceActivity to title
        // the mark.
        assertTrue(shoot.isFinishing());
        VoiceActivity voice = Harness.startNext();
        title(voice, "山顶");
        Harness.waitFor("the photo mark", () -> Fixture.marks(map).size() == 1);
    }

    @Test
    public void holdRecordsAVideoMarkButNotAShortOne() throws IOException {
        // AppConfig fixed its paths in the first test of this JVM, and each test has its own app
        // folders: point the fixed movie folder at this test's, where the camera screen records.
        Path fixed = Paths.get(AppConfig.VIDEO_PATH).getParent();
        if (!fixed.equals(Paths.get(PathUtils.getExternalMoviesPath()))) {
            File[] left = fixed.toFile().listFiles();
            // Empties the old folder only while it is a real directory; a link left by an earlier
            // test is not followed.
            for (int i = 0; left != null && !Files.isSymbolicLink(fixed) && i < left.length; i++) {
                left[i].delete();
            }
            Files.createDirectories(fixed.getParent());
            Files.deleteIfExists(fixed);
            // Replaces the fixed folder with a link to this test's movies folder, so the camera's
            // file is found at VIDEO_PATH.
            Files.createSymbolicLink(fixed, Paths.get(PathUtils.getExternalMoviesPath()));
        }
        // the device's media stack: a 15 s clip with a first frame
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.VIDEO_PATH), new ShadowMediaPlayer.MediaInfo(15000, 0));
        // A 4 by 4 frame at time 1 gives the preview a bitmap.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(AppConfig.VIDEO_PATH), 1,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Fixture.click(map.getView(), R.id.ps_bt);
        ShootActivity shoot = Harness.startNext();
        View shutter = shoot.findViewById(R.id.video_bt);
        touch(shutter, MotionEvent.ACTION_DOWN);
        // A one-second hold is too short: the clip is refused, its file removed and no preview
        // screen opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        touch(shutter, MotionEvent.ACTION_UP);
        Harness.waitFor("the short clip", () -> true);
        assertEquals("录制时间过短", Fixture.toast());
        assertFalse(new File(AppConfig.VIDEO_PATH).exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        touch(shutter, MotionEvent.ACTION_DOWN);
        // A three-second hold is long enough and leads to VideoActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        touch(shutter, MotionEvent.ACTION_UP);
        Harness.waitFor("the clip", () -> true);
        assertEquals("录制结束", Fixture.toast());
        VideoActivity video = Harness.startNext();
        Harness.waitFor("the player", () -> true);
        // Confirming the clip opens VoiceActivity to title it, as for photos.
        Fixture.click(screen(video), R.id.notarize_bt);
        VoiceActivity voice = Harness.startNext();
        title(voice, "瀑布");
        Harness.waitFor("the video mark", () -> Fixture.marks(map).size() == 1);
    }
}
