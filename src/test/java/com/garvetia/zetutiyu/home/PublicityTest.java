/*
 * Robolectric tests of the race results screens: PublicityMoreActivity's per-category lists of
 * races with results, and PublicityActivity's podium, remaining ranking, and level and type
 * pickers. PublicityActivity takes its race, level and type through static setters, which keep
 * their values across tests in the same JVM. For that reason open sets all three before every
 * build and keeps the controller for later lifecycle calls. Several tests reseed the backend, and
 * tearDown restores it; one test stops the server to see what happens when loading fails.
 */
package com.garvetia.zetutiyu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.home.PublicityActivity;
import com.garvetia.zetutiyu.ui.activity.home.PublicityMoreActivity;
import com.garvetia.zetutiyu.ui.fragment.publicity.PublicityFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Race results: the list of races with results by category, and one race's podium and ranking by type and level.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicityTest {

    @Before
    public void setUp() {
        Harness.server();
        UserManager.saveUserId("u1");
    }

    @After
    public void tearDown() {
        HomeSupport.unseed();
    }

    /**
     * Set by open and used by the tests that pause, resume or destroy the opened screen. It stays
     * null until open runs.
     */
    private ActivityController<PublicityActivity> controller;

    /** Opens one race's results as the lists do. */
    private PublicityActivity open(String raceId) {
        PublicityActivity.setId(raceId);
        // Empty level and type ids clear whatever an earlier test left in the static state.
        PublicityActivity.setlevelId("");
        PublicityActivity.setTypeId("");
        controller = Robolectric.buildActivity(PublicityActivity.class).setup();
        PublicityActivity screen = controller.get();
        // A non-empty race title shows that the race details have arrived.
        Harness.waitFor("the race", () -> text(screen, R.id.item_title_tv).length() > 0);
        return screen;
    }

    private static String text(PublicityActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> podium(PublicityActivity screen) {
        return Arrays.asList(text(screen, R.id.name1_tv), text(screen, R.id.name2_tv), text(screen, R.id.name3_tv));
    }

    @Test
    public void moreListsRacesWithResultsByCategoryAndOpensOne() {
        PublicityMoreActivity more = Robolectric.buildActivity(PublicityMoreActivity.class).setup().get();
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment fragment : more.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager is cast to PublicityFragment, so this depends on the
            // activity holding only those.
            lists.add(((PublicityFragment) fragment).getView().findViewById(R.id.publicity_rv));
        }
        // The condition needs exactly two category pages, each with at least one row.
        Harness.waitFor("two categories", () -> lists.size() == 2 && lists.stream().allMatch(list -> list.getChildCount() > 0));
        assertEquals(Collections.singletonList("西湖山地越野赛"), HomeSupport.texts(lists.get(0), R.id.publicity_title_tv));
        assertEquals(Collections.singletonList("千岛湖环湖骑行赛"), HomeSupport.texts(lists.get(1), R.id.publicity_title_tv));
        lists.get(1).getChildAt(0).performClick();
        // Tapping the race in the second category starts the results screen, whose first podium
        // place must show that race's winner.
        PublicityActivity screen = Harness.startNext();
        Harness.waitFor("its results", () -> text(screen, R.id.name1_tv).equals("周洋"));
    }

    @Test
    public void aCategorySwipedAwayAndBackStillRefreshes() {
        PublicityMoreActivity more = Robolectric.buildActivity(PublicityMoreActivity.class).setup().get();
        Fragment first = more.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = more.findViewById(R.id.hack_vp);
        // ViewPager's default offscreen limit is 1, so page 0's view is torn down at page 2 and
        // rebuilt on the way back. The pull then reaches the rebuilt refresh layout through
        // first.getView().
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        SmartRefreshLayout srl = first.getView().findViewById(R.id.srl);
        HomeSupport.pull(srl, 400);
        // Refreshing must start right away on the drag and then end once the reload completes.
        assertTrue(srl.isRefreshing());
        Harness.waitFor("the refreshed list", () -> !srl.isRefreshing());
    }

    @Test
    public void podiumTakesTheFastestThreeAndTheListTheRest() throws Exception {
        HomeSupport.seed(seed -> {
            // Adds two finishers to the second seeded race, which the test opens as race 2: one at
            // 03:30:00 and one at 05:01:00.
            JsonArray results = seed.getAsJsonArray("races").get(1).getAsJsonObject().getAsJsonArray("results");
            for (String[] r : new String[][]{{"郑凯", "R120", "05:01:00"}, {"钱多", "R130", "03:30:00"}}) {
                JsonObject o = results.get(0).getAsJsonObject().deepCopy();
                o.addProperty("userName", r[0]);
                o.addProperty("userNumber", r[1]);
                o.addProperty("spentTime", r[2]);
                results.add(o);
            }
        });
        PublicityActivity screen = open("2");
        Harness.waitFor("the podium", () -> text(screen, R.id.name1_tv).length() > 0);
        assertEquals("( 2024-06-16 08:00  -  2024-06-16 16:00 )", text(screen, R.id.bublicity_date_tv));
        // The podium follows spent time, not seed order. The 03:30:00 finisher takes first place,
        // and the 05:01:00 one falls off the podium.
        assertEquals(Arrays.asList("钱多", "周洋", "孙浩"), podium(screen));
        assertEquals("R130", text(screen, R.id.mc1_tv));
        assertEquals("03:30:00", text(screen, R.id.data1_tv));
        // The level row is hidden for this race.
        assertEquals(View.GONE, screen.findViewById(R.id.types_ll).getVisibility());
        RecyclerView rest = screen.findViewById(R.id.publicity_rl);
        Harness.waitFor("the ranking", () -> rest.getChildCount() == 1);
        // The slowest finisher is the only one left in the ranking list. It is numbered 4, and its
        // rank image is hidden.
        assertEquals(Collections.singletonList("郑凯"), HomeSupport.texts(rest, R.id.item_name_tv));
        assertEquals(Collections.singletonList("4"), HomeSupport.texts(rest, R.id.item_number_tv));
        assertEquals(View.GONE, rest.getChildAt(0).findViewById(R.id.item_number_img).getVisibility());
        // The right-hand text button opens the list of races with results.
        screen.findViewById(R.id.right_text_bt).performClick();
        assertEquals(PublicityMoreActivity.class.getName(), HomeSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pickedLevelAndTypeShowTheResultsTheServerSendsForThem() {
        PublicityActivity screen = open("1");
        // Race 1 opens on its first level, which the level label names.
        Harness.waitFor("the first level", () -> text(screen, R.id.name1_tv).equals("王强"));
        assertEquals("男子组", text(screen, R.id.item_date_bt));
        screen.findViewById(R.id.item_date_bt).performClick();
        // Picking index 1 in the level dialog loads the second level's results from the server.
        HomeSupport.pick(1);
        Harness.waitFor("the second level", () -> text(screen, R.id.name1_tv).equals("陈静"));
        assertEquals("刘芳", text(screen, R.id.name2_tv));
        ((TextView) screen.findViewById(R.id.name1_tv)).setText("");
        controller.pause().resume();
        Harness.waitFor("the picked level again on return", () -> text(screen, R.id.name1_tv).equals("陈静"));
    }

    @Test
    public void switchingTypesShowsEachTypesResultsAndClearsEmptySlots() {
        PublicityActivity screen = open("1");
        Harness.waitFor("the first level", () -> podium(screen).equals(Arrays.asList("王强", "张伟", "李明")));
        screen.findViewById(R.id.item_date_bt).performClick();
        HomeSupport.pick(1);
        Harness.waitFor("the second level", () -> text(screen, R.id.name1_tv).equals("陈静"));
        // The second level has only two finishers, so the third slot must be emptied, not left
        // showing the first level's name.
        assertEquals(Arrays.asList("陈静", "刘芳", ""), podium(screen));
        screen.findViewById(R.id.item_date2_bt).performClick();
        HomeSupport.pick(1);
        // The second type has a single finisher, and its label shows the new type.
        Harness.waitFor("the other type", () -> text(screen, R.id.name1_tv).equals("赵磊"));
        assertEquals("线上赛", text(screen, R.id.item_date2_bt));
        assertEquals(Arrays.asList("赵磊", "", ""), podium(screen));
        screen.findViewById(R.id.item_date2_bt).performClick();
        // Switching back to the first type shows that type's first level again, not the level
        // picked earlier.
        HomeSupport.pick(0);
        Harness.waitFor("the levelled type's first level", () -> text(screen, R.id.name1_tv).equals("王强"));
        assertEquals("男子组", text(screen, R.id.item_date_bt));
        assertEquals(Arrays.asList("王强", "张伟", "李明"), podium(screen));
    }

    @Test
    public void raceWithoutResultsSaysNoneArePublished() {
        PublicityActivity screen = open("3");
        // Race 3 has no results, so the not-published toast appears and all three podium slots
        // stay empty.
        Harness.waitFor("the answer", () -> "暂未公布成绩".equals(HomeSupport.toast()));
        assertEquals(Arrays.asList("", "", ""), podium(screen));
    }

    @Test
    public void raceWithoutTypesSaysNoneArePublished() throws Exception {
        // Giving the third race an empty types list checks that the same toast also comes when a
        // race has no types at all.
        HomeSupport.seed(seed -> seed.getAsJsonArray("races").get(2).getAsJsonObject().add("types", new JsonArray()));
        open("3");
        Harness.waitFor("the answer", () -> "暂未公布成绩".equals(HomeSupport.toast()));
    }

    @Test
    public void aTypeWithoutLevelsHidesTheLevelRow() {
        PublicityActivity screen = open("1");
        screen.findViewById(R.id.item_date2_bt).performClick();
        HomeSupport.pick(1);
        Harness.waitFor("the other type", () -> text(screen, R.id.name1_tv).equals("赵磊"));
        assertEquals(View.GONE, screen.findViewById(R.id.types_ll).getVisibility());
    }

    @Test
    public void theTypeLabelDoesNothingBeforeTheRaceLoads() throws Exception {
        // With the server stopped the race never loads, so clicking the type label finds nothing
        // to pick. The test waits for the connection-failure toast, and the finally block restarts
        // the server for the tests that follow.
        Harness.server().stop();
        try {
            Robolectric.buildActivity(PublicityActivity.class).setup().get().findViewById(R.id.item_date2_bt).performClick();
            Harness.waitFor("the failed load", () -> "网络连接失败".equals(HomeSupport.toast()));
        } finally {
            Harness.server().start();
        }
    }

    @Test
    public void openingByExtrasForgetsTheTypePickedOnAnEarlierVisit() {
        PublicityActivity first = open("1");
        first.findViewById(R.id.item_date2_bt).performClick();
        HomeSupport.pick(1);
        Harness.waitFor("the other type", () -> text(first, R.id.name1_tv).equals("赵磊"));
        // The first screen is destroyed, but the type picked on it stays in static state.
        controller.pause().stop().destroy();
        // A screen opened with only the typeid extra must ignore that leftover pick and show the
        // first type, both on the podium and on the type label.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicityActivity.class).putExtra("typeid", "2");
        PublicityActivity screen = Robolectric.buildActivity(PublicityActivity.class, intent).setup().get();
        Harness.waitFor("race 2's first type", () -> text(screen, R.id.name1_tv).equals("周洋"));
        assertEquals("全程120公里", text(screen, R.id.item_date2_bt));
    }
}
