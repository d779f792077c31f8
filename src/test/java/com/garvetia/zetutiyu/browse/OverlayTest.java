/*
 * Tests the overlay flow: picking collected tracks in OverlayTrackActivity, downloading them, and
 * managing them in OverlayActivity. setUp uploads three tracks for one user and has a second user
 * collect two of them, so the pick list must show exactly those two. Ticks are kept in shared
 * preferences under OverlayId as a JSON array of track ids in tick order, and downloaded overlays
 * under OverlayList as JSON that is read back through Gson. Confirming downloads each ticked track
 * to a KML file named after it and opens the loaded-overlays screen.
 */
package com.garvetia.zetutiyu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.PathUtils;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.OverlayBean;
import com.garvetia.zetutiyu.bean.OverlayItem;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.map.OverlayActivity;
import com.garvetia.zetutiyu.ui.activity.map.OverlayTrackActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** I1-I3: choosing collected tracks to lay over the map, downloading them, and managing the loaded ones. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

    /**
     * Ids of the two collected tracks; their names carry a nanoTime suffix so they stay unique on
     * the shared server across tests.
     */
    private String walk;
    private String ride;

    @Before
    public void setUp() {
        String owner = Tracks.newUser();
        String me = Tracks.newUser();
        walk = Tracks.upload(owner, "溪边" + System.nanoTime(), "1", Tracks.kml());
        ride = Tracks.upload(owner, "环湖" + System.nanoTime(), "3", Tracks.kml());
        // The third track is never collected, so it must not appear in the pick list.
        Tracks.upload(owner, "不收藏", "2", Tracks.kml());
        Tracks.collect(me, walk);
        Tracks.collect(me, ride);
        UserManager.saveUserId(me);
    }

    private static RecyclerView rows(android.app.Activity activity) {
        return activity.findViewById(R.id.overlay_rl);
    }

    private static List<OverlayBean> saved() {
        return new Gson().fromJson(SPUtils.getInstance().getString("OverlayList"), new TypeToken<List<OverlayBean>>() {
        }.getType());
    }

    /**
     * Builds the pick screen and waits until the server's answer fills two rows, since the list
     * loads asynchronously.
     */
    private OverlayTrackActivity pickList() {
        OverlayTrackActivity pick = Robolectric.buildActivity(OverlayTrackActivity.class).setup().get();
        Harness.waitFor("collected tracks", () -> Tracks.rows(rows(pick), R.id.gj_title_tv).size() == 2);
        return pick;
    }

    @Test
    public void collectedTracksAreListedAndTicksAreStored() {
        OverlayTrackActivity pick = pickList();
        assertEquals("选择轨迹", ((TextView) pick.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(Arrays.asList("起点 - 终点", "起点 - 终点"), Tracks.rows(rows(pick), R.id.gj_name_tv));
        // Ticking row 1, then row 0, must store ride before walk, so the stored order is tick
        // order, with walk in row 0 and ride in row 1.
        rows(pick).getChildAt(1).findViewById(R.id.pay_rb).performClick();
        rows(pick).getChildAt(0).findViewById(R.id.pay_rb).performClick();
        assertEquals("[\"" + ride + "\",\"" + walk + "\"]", SPUtils.getInstance().getString("OverlayId"));
        // Unticking removes only that track's id and keeps the other.
        rows(pick).getChildAt(1).findViewById(R.id.pay_rb).performClick();
        assertEquals("[\"" + walk + "\"]", SPUtils.getInstance().getString("OverlayId"));
        // A fresh pick screen reads the stored ids back and restores each row's tick.
        OverlayTrackActivity again = pickList();
        assertTrue(((CheckBox) rows(again).getChildAt(0).findViewById(R.id.pay_rb)).isChecked());
        assertFalse(((CheckBox) rows(again).getChildAt(1).findViewById(R.id.pay_rb)).isChecked());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anUntickedTrackStaysUntickedInARowBuiltBefore() {
        OverlayTrackActivity pick = pickList();
        rows(pick).getChildAt(0).findViewById(R.id.pay_rb).performClick();
        rows(pick).getChildAt(1).findViewById(R.id.pay_rb).performClick();
        // After tick, tick, untick, only ride in row 1 stays ticked.
        rows(pick).getChildAt(0).findViewById(R.id.pay_rb).performClick();
        // the list comes back in the other order, so each track is bound to the other row
        FastItemAdapter<OverlayItem> adapter = (FastItemAdapter<OverlayItem>) rows(pick).getAdapter();
        List<OverlayItem> items = new ArrayList<>(adapter.getAdapterItems());
        Collections.reverse(items);
        adapter.set(items);
        // Setting the reversed items rebinds the rows, and the wait lasts until the layout has
        // settled.
        Harness.waitFor("the rows", () -> !rows(pick).isLayoutRequested());
        // Row 1 now holds walk, which was unticked, so it must bind unchecked instead of keeping
        // the check its row view had for ride.
        assertFalse(((CheckBox) rows(pick).getChildAt(1).findViewById(R.id.pay_rb)).isChecked());
        // Rebinding leaves the stored ids unchanged.
        assertEquals("[\"" + ride + "\"]", SPUtils.getInstance().getString("OverlayId"));
    }

    @Test
    public void confirmDownloadsTheTickedTracksInTheirSportColours() {
        OverlayTrackActivity pick = pickList();
        rows(pick).getChildAt(0).findViewById(R.id.pay_rb).performClick();
        rows(pick).getChildAt(1).findViewById(R.id.pay_rb).performClick();
        // Confirm shows a progress dialog while the downloads run, then finishes the screen and
        // dismisses the dialog.
        pick.findViewById(R.id.right_text_bt).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Harness.waitFor("downloads", pick::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Map<String, String> colours = new HashMap<>();
        // Each saved overlay must point at a non-empty downloaded file and start out visible.
        for (OverlayBean bean : saved()) {
            colours.put(bean.getKmlpath(), bean.getOverlaycolor());
            assertTrue(new File(bean.getKmlpath()).length() > 0);
            assertTrue(bean.isOverlay());
        }
        String walkName = Tracks.rows(rows(pick), R.id.gj_title_tv).get(0);
        // The walk track, type 1, is saved as title plus .kml in the app's internal files
        // directory with colour #18A4FB; the ride track must get #FF6600.
        assertEquals("#18A4FB", colours.get(new File(PathUtils.getInternalAppFilesPath(), walkName + ".kml").getAbsolutePath()));
        assertEquals(2, colours.size());
        assertTrue(colours.containsValue("#FF6600"));
        // The next started activity is the loaded-overlays screen, which must list both tracks.
        OverlayActivity loaded = Harness.startNext();
        assertEquals(2, Tracks.rows(rows(loaded), R.id.gj_title_tv).size());
    }

    @Test
    public void confirmWithNothingTickedKeepsAnEmptyList() {
        OverlayTrackActivity pick = pickList();
        rows(pick).getChildAt(0).findViewById(R.id.pay_rb).performClick();
        // Ticking and unticking the same row leaves nothing ticked; confirm then stores an empty
        // list, keeps the screen open and still starts the overlays screen.
        rows(pick).getChildAt(0).findViewById(R.id.pay_rb).performClick();
        pick.findViewById(R.id.right_text_bt).performClick();
        assertEquals("[]", SPUtils.getInstance().getString("OverlayList"));
        assertFalse(pick.isFinishing());
        assertEquals(OverlayActivity.class, Harness.startNext().getClass());
    }

    @Test
    public void loadedOverlaysCanBeHiddenAndDeleted() throws IOException {
        File first = new File(PathUtils.getInternalAppFilesPath(), "一号.kml");
        File second = new File(PathUtils.getInternalAppFilesPath(), "二号.kml");
        for (File f : new File[]{first, second}) {
            try (FileWriter w = new FileWriter(f)) {
                w.write(Tracks.kml());
            }
        }
        // Seeds two loaded overlays directly in preferences, with real files and matching ids, so
        // OverlayActivity is tested without downloading.
        SPUtils.getInstance().put("OverlayList", "[{\"kmlname\":\"一号\",\"kmlpath\":\"" + first + "\",\"overlay\":true,\"overlaycolor\":\"#18A4FB\"},"
                + "{\"kmlname\":\"二号\",\"kmlpath\":\"" + second + "\",\"overlay\":true,\"overlaycolor\":\"#CC00FF\"}]");
        SPUtils.getInstance().put("OverlayId", "[\"" + walk + "\",\"" + ride + "\"]");
        OverlayActivity loaded = Robolectric.buildActivity(OverlayActivity.class).setup().get();
        assertEquals(Arrays.asList("一号", "二号"), Tracks.rows(rows(loaded), R.id.gj_title_tv));
        // The row's checkbox only hides the overlay: the bean stays in the list with overlay set
        // to false.
        rows(loaded).getChildAt(0).findViewById(R.id.pay_rb).performClick();
        assertFalse(saved().get(0).isOverlay());
        assertTrue(saved().get(1).isOverlay());
        // Deleting row 1 removes its file and its list entry, and the second stored id, ride, goes
        // with it.
        rows(loaded).getChildAt(1).findViewById(R.id.delete_bt).performClick();
        assertFalse(second.exists());
        assertEquals(1, saved().size());
        assertEquals("一号", saved().get(0).getKmlname());
        assertEquals("[\"" + walk + "\"]", SPUtils.getInstance().getString("OverlayId"));
        // The right-hand button leads back to the pick screen.
        loaded.findViewById(R.id.right_text_bt).performClick();
        assertEquals(OverlayTrackActivity.class, Harness.startNext().getClass());
    }
}
