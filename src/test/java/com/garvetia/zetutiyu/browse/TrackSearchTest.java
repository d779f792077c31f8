/*
 * Covers map track search: typing a name query, its saved history of tags, result lists split by
 * sport across pager tabs, and paging. It also covers the details screen of one result with
 * collecting, sharing and its temporary KML copy. search() takes the query through
 * MapSearchActivity to MapSearchResultActivity, and list() and titles() read a tab's rows by
 * creating that tab's fragment from the pager adapter. Each test makes a keyword unique to it, so
 * uploads left on the server by other tests never match. The search history is stored in SPUtils
 * under "mapHistory" as a JSON array string.
 */
package com.garvetia.zetutiyu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.PathUtils;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.map.MapSearchActivity;
import com.garvetia.zetutiyu.ui.activity.map.MapSearchDetailsActivity;
import com.garvetia.zetutiyu.ui.activity.map.MapSearchResultActivity;
import com.garvetia.zetutiyu.widget.HackyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/** F1, F2 and G1: searching tracks by name, the results by sport, and a result's details. */
@RunWith(RobolectricTestRunner.class)
public class TrackSearchTest {

    /**
     * Fresh user who owns every track a test uploads.
     */
    private String owner;
    /**
     * Suffixed with System.nanoTime() so each test searches only its own tracks.
     */
    private String keyword;

    @Before
    public void setUp() {
        Tracks.allowLocation();
        owner = Tracks.newUser();
        // Unique per test run; the last paging test depends on exactly 21 matches, so leftover
        // tracks must not match.
        keyword = "湖" + System.nanoTime();
    }

    /**
     * Pressing the search action finishes the search screen and starts the results screen. The
     * text is passed as typed, so trimming and rejecting blank input are left to the app.
     */
    private MapSearchResultActivity search(String text) {
        MapSearchActivity search = Robolectric.buildActivity(MapSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_content)).setText(text);
        ((EditText) search.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        return Harness.startNext();
    }

    /**
     * instantiateItem returns the fragment the pager holds for that position; its view holds the
     * tab's list.
     */
    private static RecyclerView list(MapSearchResultActivity results, int tab) {
        HackyViewPager pager = results.findViewById(R.id.hack_vp);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.getView().findViewById(R.id.search_rl);
    }

    /**
     * Reads the title of every laid-out row through Tracks.rows.
     */
    private static java.util.List<String> titles(MapSearchResultActivity results, int tab) {
        return Tracks.rows(list(results, tab), R.id.gj_title_tv);
    }

    @Test
    public void searchKeepsTheQueryAndListsMatchesBySport() {
        // Sport "1" is expected under tab 0 and sport "2" under tab 1.
        Tracks.upload(owner, keyword + "步道", "1", Tracks.kml());
        Tracks.upload(owner, keyword + "夜跑", "2", Tracks.kml());
        MapSearchResultActivity results = search("  " + keyword + " ");
        // The surrounding spaces were trimmed before the query was stored as a one-element JSON
        // array.
        assertEquals("[\"" + keyword + "\"]", SPUtils.getInstance().getString("mapHistory"));
        Harness.waitFor("walks", () -> titles(results, 0).size() == 1);
        assertEquals(keyword + "步道", titles(results, 0).get(0));
        // Row summary built from the upload's fields: distance 1.5 km, time 3725 s as "01:02:05",
        // and totalMarks 2.
        assertEquals("1.5公里,01:02:05,2个标注点", Tracks.rows(list(results, 0), R.id.gj_content_tv).get(0));
        ((HackyViewPager) results.findViewById(R.id.hack_vp)).setCurrentItem(1);
        Harness.waitFor("runs", () -> Arrays.asList(keyword + "夜跑").equals(titles(results, 1)));
    }

    @Test
    public void historyTagsRerunOldQueriesAndDeleteClearsThem() {
        // Stored history starts with two queries.
        SPUtils.getInstance().put("mapHistory", "[\"桥\",\"山\"]");
        search("山");
        // Searching a query already in history does not add a duplicate or reorder it.
        assertEquals("[\"桥\",\"山\"]", SPUtils.getInstance().getString("mapHistory"));
        search("   ");
        // A blank query after trimming is not saved to history.
        assertEquals("[\"桥\",\"山\"]", SPUtils.getInstance().getString("mapHistory"));
        MapSearchActivity search = Robolectric.buildActivity(MapSearchActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.tfl_history);
        assertEquals("桥", ((TextView) tags.getChildAt(0)).getText().toString());
        // Tapping a tag reruns its query; the results screen shows that query in its own search
        // box.
        tags.getChildAt(0).performClick();
        MapSearchResultActivity results = Harness.startNext();
        assertEquals("桥", ((EditText) results.findViewById(R.id.et_content)).getText().toString());
        MapSearchActivity again = Robolectric.buildActivity(MapSearchActivity.class).setup().get();
        again.findViewById(R.id.iv_delete).performClick();
        // Delete removes every tag and stores an empty string rather than an empty array.
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.tfl_history)).getChildCount());
        assertEquals("", SPUtils.getInstance().getString("mapHistory"));
    }

    @Test
    public void moreResultsLoadTwentyAPageUntilAShortPage() {
        // 21 uploads, one more than the page size of 20, so the second page is short.
        for (int i = 0; i < 21; i++) {
            Tracks.upload(owner, keyword + "-" + i, "1", Tracks.kml());
        }
        MapSearchResultActivity results = search(keyword);
        Harness.waitFor("first page", () -> titles(results, 0).size() == 20);
        // The RecyclerView's parent is the refresh layout that reacts to the pull.
        View refresh = ((View) list(results, 0).getParent());
        Tracks.pullUp(refresh);
        Harness.waitFor("second page", () -> titles(results, 0).size() == 21);
        // The oldest upload is last, so results come newest first; "-0" is the single row of page
        // two.
        assertEquals(keyword + "-0", titles(results, 0).get(20));
        // This 22nd match exists on the server, but the last page loaded was short (1 of 20).
        Tracks.upload(owner, keyword + "-21", "1", Tracks.kml());
        Tracks.pullUp(refresh);
        // The condition is true at once; it only lets pending work and callbacks run.
        Harness.waitFor("a refresh", () -> true);
        // Still 21 rows: after a short page, pulling up loads nothing more.
        assertEquals(21, titles(results, 0).size());
        // The top-right button reloads from page one, so the newest upload "-21" comes first and
        // only 20 rows fill that page.
        results.findViewById(R.id.tv_top_right).performClick();
        Harness.waitFor("refreshed first page", () -> titles(results, 0).get(0).equals(keyword + "-21"));
        assertEquals(20, titles(results, 0).size());
    }

    @Test
    public void aResultShowsTheTrackAndCanBeCollectedOnce() {
        // Sport "3" is expected under the third tab (index 2).
        String id = Tracks.upload(owner, keyword + "古道", "3", Tracks.kml());
        String me = Tracks.newUser();
        // The viewing user differs from the owner, so collecting is done by another user.
        UserManager.saveUserId(me);
        MapSearchResultActivity results = search(keyword);
        // Only lets the first tab's load settle before switching tabs.
        Harness.waitFor("no bikes yet", () -> true);
        ((HackyViewPager) results.findViewById(R.id.hack_vp)).setCurrentItem(2);
        Harness.waitFor("bike track", () -> titles(results, 2).size() == 1);
        list(results, 2).getChildAt(0).performClick();
        // The row click starts the details screen with an intent, which is then built by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MapSearchDetailsActivity> details = Robolectric.buildActivity(MapSearchDetailsActivity.class, next).setup();
        Activity activity = details.get();
        Harness.waitFor("details", () -> "自行车".equals(((TextView) activity.findViewById(R.id.type_name_tv)).getText().toString()));
        // Pace derived from the upload's speed 9: 60 / 9 ≈ 6.667 minutes per kilometre, that is 6
        // minutes 40 seconds, shown as "6'40".
        assertEquals("6'40", ((TextView) activity.findViewById(R.id.speed_tv)).getText().toString());
        // Like the shared-file screen, the details screen writes a copy named "name,id.kml" into
        // the internal files directory.
        File copy = new File(PathUtils.getInternalAppFilesPath(), keyword + "古道," + id + ".kml");
        assertTrue(copy.exists());
        activity.findViewById(R.id.add_bt).performClick();
        Harness.waitFor("collected", () -> "添加成功".equals(Tracks.toast()));
        // After a successful collect the button hides, and the server lists exactly this id in the
        // user's collection.
        assertEquals(View.GONE, activity.findViewById(R.id.add_bt).getVisibility());
        assertEquals(Collections.singletonList(id), Tracks.collected(me));
        Harness.freshFileProvider();
        activity.findViewById(R.id.kml_bt).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(keyword + "古道," + id + ".kml", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        details.pause().stop().destroy();
        assertFalse(copy.exists());

        // Second entry path: the id is set statically before building the screen without an
        // intent.
        MapSearchDetailsActivity.setId(id);
        Activity second = Robolectric.buildActivity(MapSearchDetailsActivity.class).setup().get();
        Harness.waitFor("details", () -> "自行车".equals(((TextView) second.findViewById(R.id.type_name_tv)).getText().toString()));
        second.findViewById(R.id.add_bt).performClick();
        Harness.waitFor("refusal", () -> "已收藏过该轨迹".equals(Tracks.toast()));
        // The server refuses a second collect of the same track, and the button stays visible.
        assertEquals(View.VISIBLE, second.findViewById(R.id.add_bt).getVisibility());
    }

    @Test
    public void aMarkOpensItsPanelBeforeAnyLocationFix() {
        // Same mark check as on the shared-file screen, here with the track loaded by id.
        MapSearchDetailsActivity.setId(Tracks.upload(owner, keyword, "1", Tracks.kml()));
        Activity details = Robolectric.buildActivity(MapSearchDetailsActivity.class).setup().get();
        AMap map = ((MapView) details.findViewById(R.id.map_view)).getMap();
        Harness.waitFor("the track", () -> !map.getPolylines().isEmpty());
        for (Marker marker : map.getMapScreenMarkers()) {
            // Matches the text mark's exact position, then clicks it.
            if (marker.getPosition().equals(new LatLng(30.001, 120.001))) {
                map.clickMarker(marker);
            }
        }
        assertEquals("石桥", ((TextView) details.findViewById(R.id.title_type_tv)).getText().toString());
        // No current position has come in yet, so the distance stays empty.
        assertEquals("", ((TextView) details.findViewById(R.id.distance_tv)).getText().toString());
    }

    @Test
    public void collectAndShareDoNothingWithoutTheTrack() {
        // An id with no track behind it; the server answers with its error message.
        MapSearchDetailsActivity.setId("99999");
        Activity details = Robolectric.buildActivity(MapSearchDetailsActivity.class).setup().get();
        Harness.waitFor("message", () -> "轨迹不存在".equals(Tracks.toast()));
        details.findViewById(R.id.add_bt).performClick();
        details.findViewById(R.id.kml_bt).performClick();
        // Neither button starts anything once the load has failed, so no chooser or other screen
        // appears.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
