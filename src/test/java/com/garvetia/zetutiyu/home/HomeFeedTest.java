/*
 * Runs the home tab inside MainActivity against the test server: the adverts banner, race cards,
 * selected news and results cards all load, and they load again on pull-to-refresh. It also checks
 * where each tap leads, either to a started activity or to another pager tab. open() builds the
 * activity and waits until the three lists have rows. Tests that change static state, such as the
 * current location or seeded server data, rely on tearDown to reset it for the next test.
 */
package com.garvetia.zetutiyu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.home.ApplyActivity;
import com.garvetia.zetutiyu.ui.activity.home.ApplyDetailsActivity;
import com.garvetia.zetutiyu.ui.activity.home.PublicityActivity;
import com.garvetia.zetutiyu.ui.activity.home.PublicityMoreActivity;
import com.garvetia.zetutiyu.ui.activity.information.InformationAcitivity;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The home tab inside MainActivity: the four loads, refresh, and where each tap leads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Views of the most recent open(), read by the tests afterwards.
     */
    private MainActivity main;
    private RecyclerView races;
    private RecyclerView news;
    private RecyclerView results;

    @Before
    public void setUp() {
        // The server is obtained before any screen is built.
        Harness.server();
        // A saved user id is present for every test; the messages URL below carries it as uid.
        UserManager.saveUserId("u1");
    }

    @After
    public void tearDown() {
        // Static location and seeded data outlive a test, so both are reset here.
        AppConfig.CURRENT_LOCATION = null;
        HomeSupport.unseed();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        races = main.findViewById(R.id.home_information_rv);
        news = main.findViewById(R.id.home_information_rv2);
        results = main.findViewById(R.id.home_performance_rv);
        // The lists load asynchronously; all three having rows means every load has returned.
        Harness.waitFor("the home feed", () -> races.getChildCount() > 0 && news.getChildCount() > 0 && results.getChildCount() > 0);
    }

    private void click(View view) {
        view.performClick();
        // The condition is true at once; the wait only lets the work posted by the click run.
        Harness.waitFor("the click", () -> true);
    }

    @Test
    public void feedShowsAdvertsRacesSelectedNewsAndResults() {
        open();
        assertEquals(3, ((Banner) main.findViewById(R.id.home_bga)).getRealCount());
        assertEquals(Arrays.asList("西湖山地越野赛", "千岛湖环湖骑行赛", "莫干山综合挑战赛"), HomeSupport.texts(races, R.id.item_title));
        // The second race card has a real width, so the horizontal list laid it out.
        assertTrue(races.getChildAt(1).getWidth() > 0);
        assertEquals(Arrays.asList("莫干山步道夏季开放时间", "夏季徒步安全指南", "西湖山地越野赛圆满落幕"), HomeSupport.texts(news, R.id.item_title));
        assertEquals(Arrays.asList("千岛湖环湖骑行赛", "西湖山地越野赛"), HomeSupport.texts(results, R.id.item_title_tv));
        // The nested list of the second results card holds the ranking rows numbered 1 to 3.
        RecyclerView firstLevel = results.getChildAt(1).findViewById(R.id.item_performance_rv);
        assertEquals(Arrays.asList("1", "2", "3"), HomeSupport.texts(firstLevel, R.id.item_number_tv));
        // No unread count is stored under "messagenum", so the badge stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.message_num_tv).getVisibility());
    }

    @Test
    public void pullToRefreshLoadsTheFeedAgain() throws Exception {
        open();
        // Clearing the adapters makes the reload visible: the refresh must set them again.
        news.setAdapter(null);
        results.setAdapter(null);
        SwipeRefreshLayout layout = main.findViewById(R.id.home_srl);
        HomeSupport.refresh(layout);
        // The spinner shows at once, before the load returns.
        assertTrue(layout.isRefreshing());
        Harness.waitFor("the reload", () -> news.getAdapter() != null && results.getAdapter() != null && !layout.isRefreshing());
        assertEquals(3, news.getAdapter().getItemCount());
    }

    @Test
    public void refreshWithTheBackendDownStopsTheSpinnerAndSaysSo() throws Exception {
        open();
        SwipeRefreshLayout layout = main.findViewById(R.id.home_srl);
        // With the server stopped, the reload fails and must still stop the spinner and show
        // "网络连接失败".
        Harness.server().stop();
        try {
            HomeSupport.refresh(layout);
            Harness.waitFor("the failed reload", () -> !layout.isRefreshing() && "网络连接失败".equals(HomeSupport.toast()));
        } finally {
            // Restarted in finally so later tests have a server even if the wait fails.
            Harness.server().start();
        }
    }

    @Test
    public void bannerTapsOpenNewsRaceOrWebPageByLocationType() {
        open();
        // The banner's ViewPager2 holds its pages in an inner RecyclerView, whose children are
        // clicked one by one.
        RecyclerView pages = (RecyclerView) ((Banner) main.findViewById(R.id.home_bga)).getViewPager2().getChildAt(0);
        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent next = HomeSupport.nextStarted();
            // Keyed by class, so each of the three adverts must lead to a different screen.
            opened.put(next.getComponent().getClassName(), next);
        }
        assertEquals("2", opened.get(InformationAcitivity.class.getName()).getStringExtra("id"));
        Intent web = opened.get(MyWebView.class.getName());
        assertEquals(Harness.server().baseUrl() + "h5/advert", web.getStringExtra("Url"));
        // The web page is opened with flag false and the advert's title.
        assertFalse(web.getBooleanExtra("flag", true));
        assertEquals("骑行装备节", web.getStringExtra("title"));
        // The race screen is built from the banner's intent and must load that race's title.
        ApplyDetailsActivity race = Robolectric.buildActivity(ApplyDetailsActivity.class, opened.get(ApplyDetailsActivity.class.getName())).setup().get();
        TextView title = race.findViewById(R.id.applydateil_title);
        Harness.waitFor("the race", () -> title.getText().toString().equals("西湖山地越野赛"));
    }

    @Test
    public void raceCardOpensItsSignUpDetails() {
        open();
        races.getChildAt(1).performClick();
        ApplyDetailsActivity race = Harness.startNext();
        TextView title = race.findViewById(R.id.applydateil_title);
        Harness.waitFor("the race", () -> title.getText().toString().equals("千岛湖环湖骑行赛"));
    }

    @Test
    public void resultsCardOpensThatRacesResults() {
        open();
        results.getChildAt(0).performClick();
        PublicityActivity race = Harness.startNext();
        TextView title = race.findViewById(R.id.item_title_tv);
        Harness.waitFor("the results", () -> title.getText().toString().equals("千岛湖环湖骑行赛"));
    }

    @Test
    public void newsItemOpensTheArticleById() {
        open();
        news.getChildAt(1).performClick();
        Intent next = HomeSupport.nextStarted();
        assertEquals(InformationAcitivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void shortcutsOpenScreensOrSwitchTabs() {
        open();
        ViewPager tabs = main.findViewById(R.id.vp);
        click(main.findViewById(R.id.competition_bt));
        assertEquals(ApplyActivity.class.getName(), HomeSupport.nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.performance_bt));
        assertEquals(PublicityMoreActivity.class.getName(), HomeSupport.nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.shop_bt));
        // The shop shortcut switches to tab 3 and the information shortcut to tab 1; neither
        // starts an activity.
        assertEquals(3, tabs.getCurrentItem());
        click(main.findViewById(R.id.information_bt));
        assertEquals(1, tabs.getCurrentItem());
        tabs.setCurrentItem(0);
        // The "more" button on the home tab also switches to tab 1.
        click(main.findViewById(R.id.home_more_bt));
        assertEquals(1, tabs.getCurrentItem());
    }

    @Test
    public void messagesOpenWithTheKnownPlaceAndTheBadgeShowsTheUnreadCount() {
        // Seven unread messages stored before the screen opens.
        SPUtils.getInstance().put("messagenum", 7);
        AppConfig.CURRENT_LOCATION = new LatLng(30.25, 120.15);
        open();
        TextView badge = main.findViewById(R.id.message_num_tv);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("7", badge.getText().toString());
        click(main.findViewById(R.id.msg_bt));
        // The query carries the saved user id, close=1 and the known position as lat and lng.
        assertEquals(Harness.server().baseUrl() + "h5/?uid=u1&close=1&lat=30.25&lng=120.15", HomeSupport.nextStarted().getStringExtra("Url"));
    }

    @Test
    public void aRecycledResultsCardShowsNoRankingFromTheCardBefore() throws Exception {
        // Adds a copy of the first race's sixth result, with atbilstTypeId set to "1", to the
        // third race. It also adds a fourth race copied from the third, with a new id, title and
        // end time, whose results include a plain copy of that sixth result.
        HomeSupport.seed(seed -> {
            JsonArray races = seed.getAsJsonArray("races");
            JsonObject online = races.get(0).getAsJsonObject().getAsJsonArray("results").get(5).getAsJsonObject();
            JsonObject full = online.deepCopy();
            full.addProperty("atbilstTypeId", "1");
            JsonObject race4 = races.get(2).getAsJsonObject().deepCopy();
            races.get(2).getAsJsonObject().getAsJsonArray("results").add(full);
            race4.addProperty("id", "4");
            race4.addProperty("title", "安吉竹海徒步赛");
            race4.addProperty("activityTimeEnd", "2024-01-01 18:00");
            race4.getAsJsonArray("results").add(online.deepCopy());
            races.add(race4);
        });
        open();
        // With no view cache, scrolled-off cards go back to the recycler pool and are rebound to
        // later items.
        results.setItemViewCacheSize(0);
        // Two scrolls of a full width bring the last card into view on a reused card view.
        results.scrollBy(results.getWidth(), 0);
        results.scrollBy(results.getWidth(), 0);
        Harness.waitFor("the last card", () -> HomeSupport.texts(results, R.id.item_title_tv).contains("安吉竹海徒步赛"));
        View last = results.getChildAt(results.getChildCount() - 1);
        assertEquals("安吉竹海徒步赛", ((TextView) last.findViewById(R.id.item_title_tv)).getText().toString());
        // The reused card must hold no ranking rows: none may be left from the card that used the
        // view before.
        assertEquals(0, ((RecyclerView) last.findViewById(R.id.item_performance_rv)).getChildCount());
    }
}
