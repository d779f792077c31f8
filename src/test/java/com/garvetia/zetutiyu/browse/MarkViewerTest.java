/*
 * Covers the viewer for the user's own marks. The first test creates two text marks at two fixes
 * from the main screen, taps the first mark's map marker, opens DetailsActivity from the info
 * area, moves between marks with the pager and with taps on the icon strip, and then deletes both
 * marks. The second test feeds DetailsActivity a voice, a video and a picture mark through its
 * static setters and checks that each page shows only its own player or image. Page views are
 * reached by asking the pager's adapter to instantiate the fragment for a position.
 */
package com.garvetia.zetutiyu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.PointBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.map.DetailsActivity;
import com.garvetia.zetutiyu.widget.BitmapScrollPicker;
import com.garvetia.zetutiyu.widget.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** H1 and H2: the viewer of the user's own marks, opened from the map, and deleting a mark there. */
@RunWith(RobolectricTestRunner.class)
public class MarkViewerTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks the id up from the decor view, so activities and page views share one lookup.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Opens the text-mark popup, fills title and content and confirms; the mark lands at the
     * latest fix, so a fix must be sent before each call.
     */
    private static void textMark(MainActivity main, String title, String content) {
        main.findViewById(R.id.t_bt).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.title_et)).setText(title);
        ((EditText) popup.findViewById(R.id.content_et)).setText(content);
        popup.findViewById(R.id.qr_bt).performClick();
    }

    /** The mark at that place, not the location dot (the map's first marker). */
    private static Marker markerAt(AMap map, double latitude, double longitude) {
        // Index 0 is skipped because it is the location dot; at least one marker must exist, since
        // subList(1, size) throws on an empty list.
        List<Marker> markers = map.getMapScreenMarkers();
        for (Marker marker : markers.subList(1, markers.size())) {
            if (marker.getPosition().equals(new LatLng(latitude, longitude))) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Treats the picker as five equal slots with the selected icon in the middle one, so slot -1,
     * 0 or 1 gives the centre x of the left, middle or right neighbour; for a 500 px picker, slot
     * 1 gives 500 / 5 × 3.5 = 350. Down and up at the same point count as a tap, not a drag.
     */
    static void tap(View picker, int slot) {
        float x = picker.getWidth() / 5f * (2.5f + slot);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /**
     * Instantiating the item at a position returns that page's fragment, whose view holds the
     * page's own fields.
     */
    private static View page(DetailsActivity details, int position) {
        HackyViewPager pager = details.findViewById(R.id.detauls_hv);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void ownMarksAreBrowsedWithThePickerAndOneCanBeDeleted() {
        UserManager.saveUserId(Tracks.newUser());
        Tracks.allowLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tracks.fix(30.25, 120.16);
        textMark(main, "茶园", "龙井");
        Tracks.fix(30.26, 120.17);
        textMark(main, "水库", "清澈");
        AMap map = ((MapView) main.findViewById(R.id.mapView)).getMap();
        // Tapping the first mark's marker selects it, so the viewer opens on that mark.
        map.clickMarker(markerAt(map, 30.25, 120.16));
        main.findViewById(R.id.type_ll).performClick();
        DetailsActivity details = Tracks.opened(DetailsActivity.class);
        // The activity title shows the 1-based position over the count, while each page has its
        // own title field.
        assertEquals("1/2", text(details, R.id.title_tv));
        assertEquals("龙井", text(details, R.id.content_tv));
        assertEquals("茶园", text(page(details, 0), R.id.title_tv));
        HackyViewPager pager = details.findViewById(R.id.detauls_hv);
        pager.setCurrentItem(1);
        assertEquals("2/2", text(details, R.id.title_tv));
        pager.setCurrentItem(0);
        assertEquals("1/2", text(details, R.id.title_tv));

        // A tap one slot right of centre selects the next icon, and the pager and the content text
        // follow it.
        tap(details.findViewById(R.id.details_bsp), 1);
        assertEquals(1, ((HackyViewPager) details.findViewById(R.id.detauls_hv)).getCurrentItem());
        assertEquals("2/2", text(details, R.id.title_tv));
        assertEquals("清澈", text(details, R.id.content_tv));

        tap(details.findViewById(R.id.details_bsp), -1);
        assertEquals("1/2", text(details, R.id.title_tv));

        // Deleting the first mark leaves one, shows the remaining mark and removes the deleted
        // mark's marker from the map.
        details.findViewById(R.id.delete_bt).performClick();
        assertEquals("1/1", text(details, R.id.title_tv));
        assertEquals("清澈", text(details, R.id.content_tv));
        assertEquals(null, markerAt(map, 30.25, 120.16));
        // Runs the updates posted by the first delete before the second delete is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the last mark closes the viewer and removes the last marker.
        details.findViewById(R.id.delete_bt).performClick();
        assertTrue(details.isFinishing());
        assertEquals(null, markerAt(map, 30.26, 120.17));
    }

    @Test
    public void voiceVideoAndPictureMarksShowTheirOwnPlayer() {
        PointBean voice = new PointBean();
        voice.setType(2);
        voice.setTitle("鸟鸣");
        voice.setVoiceUrl("/sdcard/test/Voice.mp3");
        PointBean video = new PointBean();
        video.setType(3);
        video.setVideoUrl("/sdcard/video.mp4");
        PointBean picture = new PointBean();
        picture.setType(4);
        picture.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The bean list and current point are static, so they must be set before the activity is
        // built.
        DetailsActivity.setBeanList(new ArrayList<>(Arrays.asList(voice, video, picture)));
        DetailsActivity.setCurrentPoint(voice);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        assertEquals("鸟鸣", text(details, R.id.details_title));

        // Registers the voice file with a duration of 5000 ms and no preparation delay, so
        // ShadowMediaPlayer accepts it as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/test/Voice.mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<ShadowMediaPlayer> played = new ArrayList<>();
        // Collects every player created from here on, so the click below can be tied to the player
        // it made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        View voicePage = page(details, 0);
        assertEquals(View.VISIBLE, voicePage.findViewById(R.id.jz_mp3).getVisibility());
        // The voice page shows the audio player and hides the video player.
        assertEquals(View.GONE, voicePage.findViewById(R.id.jzcd_std).getVisibility());
        voicePage.findViewById(R.id.jz_mp3).performClick();
        assertEquals(DataSource.toDataSource("/sdcard/test/Voice.mp3"), played.get(0).getDataSource());

        assertEquals(View.VISIBLE, page(details, 1).findViewById(R.id.jzcd_std).getVisibility());
        ImageView image = page(details, 2).findViewById(R.id.detauls_iv);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image view shows the very Bitmap instance the bean carries.
        assertSame(picture.getImageBitmap(), ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
