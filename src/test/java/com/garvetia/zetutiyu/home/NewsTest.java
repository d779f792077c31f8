/*
 * Robolectric tests of the main screen's news tab. Each category page lists its seeded titles, a
 * row tap starts the article screen with that row's id, and the first list loads 20 items per page
 * and starts over on refresh. openNewsTab opens MainActivity on pager page 1 and collects one
 * RecyclerView per child fragment of InformationFragment. The paging test reseeds the backend, so
 * tearDown calls unseed to restore the seed for the tests that follow.
 */
package com.garvetia.zetutiyu.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.information.InformationAcitivity;
import com.garvetia.zetutiyu.ui.fragment.home.InformationFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The news tab: one list per category, refresh, paging by 20, and the tap to the article.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        Harness.server();
        UserManager.saveUserId("u1");
    }

    @After
    public void tearDown() {
        HomeSupport.unseed();
    }

    /** The three category lists of the news tab, in tab order, once each has loaded. */
    private List<RecyclerView> openNewsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        List<RecyclerView> lists = new ArrayList<>();
        // the category pages are the news tab's own fragments
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InformationFragment) {
                // Each child fragment is one category page, and their order in the child fragment
                // manager is taken as tab order.
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    lists.add(page.getView().findViewById(R.id.information2_rv));
                }
            }
        }
        // The lists fill asynchronously. The condition needs at least one laid-out row in every
        // list, not just in the visible one.
        Harness.waitFor("the news lists", () -> lists.stream().allMatch(list -> list.getChildCount() > 0));
        return lists;
    }

    @Test
    public void eachCategoryListsItsNewsAndATapOpensTheArticle() {
        List<RecyclerView> lists = openNewsTab();
        assertEquals(Arrays.asList("夏季徒步安全指南", "西湖山地越野赛圆满落幕"), HomeSupport.texts(lists.get(0), R.id.item_title));
        assertEquals(Arrays.asList("莫干山步道夏季开放时间", "千岛湖景区新开骑行绿道"), HomeSupport.texts(lists.get(1), R.id.item_title));
        assertEquals(Arrays.asList("运动后如何拉伸", "城市夜跑团招募"), HomeSupport.texts(lists.get(2), R.id.item_title));
        // The second row of the third list must start the article screen with id 5.
        lists.get(2).getChildAt(1).performClick();
        Intent next = HomeSupport.nextStarted();
        assertEquals(InformationAcitivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));
    }

    @Test
    public void pagesComeTwentyAtATimeUntilAShortPageAndRefreshStartsOver() throws Exception {
        HomeSupport.seed(seed -> {
            JsonArray news = seed.getAsJsonArray("news");
            // Adds 23 copies of the first news item, with ids 10 to 32 and all other fields kept.
            // Together with the category's 2 seeded items that makes 25: a full page of 20, then a
            // short page of 5.
            for (int i = 10; i < 33; i++) {
                JsonObject more = news.get(0).getAsJsonObject().deepCopy();
                more.addProperty("id", String.valueOf(i));
                more.addProperty("name", "赛事快讯" + i);
                // Integer division gives day values 5 to 16, two copies per day.
                more.addProperty("createDate", "2024-01-" + i / 2 + " 08:00:00");
                news.add(more);
            }
        });
        RecyclerView list = openNewsTab().get(0);
        ViewGroup layout = (ViewGroup) list.getParent();
        // At first only the first page of 20 is loaded.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        // Loading more is expected only once the list cannot scroll any further down.
        Harness.waitFor("the end of the list", () -> !list.canScrollVertically(1));
        // A negative dy is an upward drag from the bottom edge, which asks for the next page.
        HomeSupport.pull(layout, -400);
        Harness.waitFor("the next page", () -> list.getAdapter().getItemCount() == 25);
        // The page of 5 is shorter than 20, so it marks the end and the footer shows the no-more
        // text.
        assertEquals(ClassicsFooter.REFRESH_FOOTER_NOTHING, HomeSupport.footer(layout));
        list.scrollToPosition(0);
        Harness.waitFor("the top of the list", () -> !list.canScrollVertically(-1));
        // A downward pull at the top refreshes, replacing all 25 rows with the first page of 20.
        HomeSupport.pull(layout, 400);
        Harness.waitFor("the first page again", () -> list.getAdapter().getItemCount() == 20);
    }
}
