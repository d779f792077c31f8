/*
 * Checks the race list screen, whose pager holds one list page per apply type, against the test
 * backend. list starts the screen once per test, moves the pager to a tab and waits until that
 * tab's list has races bound; it relies on the fragment manager holding the pages in tab order.
 * The paging test swaps the backend's seed for one with 25 trail races and restores it afterwards,
 * and pullUp feeds a drag gesture to the refresh layout to trigger loading more.
 */
package com.garvetia.zetutiyu.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.ui.activity.home.ApplyActivity;
import com.garvetia.zetutiyu.ui.activity.home.ApplyDetailsActivity;
import com.garvetia.zetutiyu.widget.HackyViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** J30: the races open for sign-up, one list per apply type. */
@RunWith(RobolectricTestRunner.class)
public class ApplyListTest {

    /**
     * Started lazily by the first list call and reused for later tabs in the same test.
     */
    private ApplyActivity activity;

    @After
    public void tearDown() {
        Forms.close();
    }

    private RecyclerView list(int tab) {
        if (activity == null) {
            Harness.server();
            activity = Forms.start(ApplyActivity.class, null);
        }
        HackyViewPager pager = activity.findViewById(R.id.hack_vp);
        pager.setCurrentItem(tab);
        // The pager must have built the page for tab before its fragment can be looked up by that
        // index.
        Harness.waitFor("page " + tab, () -> pager.getChildCount() > tab);
        RecyclerView rv = activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.apply_rv);
        // Both the adapter count and a laid-out child are needed, because title reads row views,
        // not the adapter.
        Harness.waitFor("races of tab " + tab, () -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    private static String title(RecyclerView rv, int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void eachTabListsItsRacesAndATapOpensTheDetails() {
        assertEquals("千岛湖环湖骑行赛", title(list(1), 0));
        assertEquals("莫干山综合挑战赛", title(list(2), 0));
        RecyclerView trail = list(0);
        // Tab 0 holds the trail races, and the default seed has one.
        assertEquals(1, trail.getAdapter().getItemCount());
        Forms.click(trail.getChildAt(0));
        ApplyDetailsActivity details = Forms.next();
        TextView title = details.findViewById(R.id.applydateil_title);
        Harness.waitFor("details", () -> title.length() > 0);
        assertEquals("西湖山地越野赛", title.getText().toString());
    }

    @Test
    public void refreshReplacesTheList() {
        RecyclerView rv = list(0);
        // The list's direct parent is cast to the refresh layout.
        SmartRefreshLayout srl = (SmartRefreshLayout) rv.getParent();
        srl.autoRefresh();
        Harness.waitFor("refresh", () -> !srl.isRefreshing());
        // After a refresh the count is still 1, so the refreshed races replace the list instead of
        // being appended.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void aFullPageLoadsTheNextOnAPullUpAndAShortOneEndsTheList() throws Exception {
        // Needs 25 trail races: the seed is swapped for this test and put back after it.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed.json"))).getAsJsonObject();
        JsonArray races = seed.getAsJsonArray("races");
        // 24 copies of the first race, each with a fresh id, plus the original give 25.
        for (int i = 0; i < 24; i++) {
            JsonObject race = races.get(0).getAsJsonObject().deepCopy();
            race.addProperty("id", "p" + i);
            races.add(race);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        // The seed file takes effect through the reset below. The reset sits inside try so that
        // the finally restores the default seed even if an assertion fails.
        System.setProperty("zetu.backend.seed", file.toString());
        try {
            Harness.server().reset();
            RecyclerView rv = list(0);
            // A page holds 20 races, so 25 in the seed give a full first page.
            assertEquals(20, rv.getAdapter().getItemCount());
            SmartRefreshLayout srl = (SmartRefreshLayout) rv.getParent();
            rv.scrollToPosition(19);
            pullUp(srl);
            // At the end of a full page, a pull-up starts loading.
            assertTrue(srl.isLoading());
            Harness.waitFor("page 2", () -> !srl.isLoading());
            // The second page brings the last 5, making 25; being shorter than 20, it ends the
            // list, so the next pull-up starts no load.
            assertEquals(25, rv.getAdapter().getItemCount());
            rv.scrollToPosition(24);
            pullUp(srl);
            assertFalse(srl.isLoading());
        } finally {
            // The property is cleared before the reset so the server goes back to the default seed
            // for later tests.
            System.clearProperty("zetu.backend.seed");
            Harness.server().reset();
            Files.delete(file);
        }
    }

    private static void pullUp(SmartRefreshLayout srl) {
        Harness.waitFor("layout", () -> true);
        long t = SystemClock.uptimeMillis();
        // Down at y 400, then moves to 380 and 100, then up: a 300-pixel upward drag at x 100,
        // with events 10 ms apart.
        float[] ys = {400, 380, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0);
            srl.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
