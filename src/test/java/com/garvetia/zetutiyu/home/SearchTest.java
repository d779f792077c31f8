/*
 * Robolectric tests of searching a race's results by name. PublicitySearchActivity stores each
 * non-blank term once in the tflHistory preference and shows it as tags. Submitting a term
 * finishes that screen and starts SearchResultActivity, whose rows come 20 per page. openSearch
 * sets race 1 and type 5 through static setters, the way the results screen does. search submits a
 * term through the keyboard search action and returns the started results screen, and rows waits
 * until its list has filled. tearDown restores the backend seed after the paging test.
 */
package com.garvetia.zetutiyu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.home.PublicityActivity;
import com.garvetia.zetutiyu.ui.activity.home.PublicitySearchActivity;
import com.garvetia.zetutiyu.ui.activity.home.SearchResultActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Searching a race's results by name: the search history, and the results of the race, type and level searched in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Harness.server();
        UserManager.saveUserId("u1");
    }

    @After
    public void tearDown() {
        HomeSupport.unseed();
    }

    /** The search screen as the results screen opens it, for race 1's first type. */
    private PublicitySearchActivity openSearch() {
        // Static setters keep their values across tests, so all three are set on every open.
        PublicitySearchActivity.setMatchId("1");
        PublicitySearchActivity.setMode("");
        PublicitySearchActivity.setTypeId("5");
        return Robolectric.buildActivity(PublicitySearchActivity.class).setup().get();
    }

    private static SearchResultActivity search(PublicitySearchActivity screen, String term) {
        EditText field = screen.findViewById(R.id.et_content);
        field.setText(term);
        // The term is submitted through the editor action, as the keyboard's search key would. The
        // search screen must finish immediately after.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(screen.isFinishing());
        return Harness.startNext();
    }

    private static RecyclerView rows(SearchResultActivity screen) {
        RecyclerView list = screen.findViewById(R.id.search_rv);
        Harness.waitFor("the results", () -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void searchKeepsTermsOnceAndNoBlanks() {
        search(openSearch(), "王强");
        // The padded term trims down to the term already stored and is not added a second time.
        // The blank term is never stored but still opens the results screen.
        search(openSearch(), " 王强 ");
        SearchResultActivity results = search(openSearch(), "  ");
        // The history is stored as a JSON array string.
        assertEquals("[\"王强\"]", SPUtils.getInstance().getString("tflHistory"));
        // The blank search still returns 5 results.
        assertEquals(5, rows(results).getAdapter().getItemCount());
        ViewGroup tags = openSearch().findViewById(R.id.tfl_history);
        assertEquals(1, tags.getChildCount());
        assertEquals("王强", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void tagSearchesItsTermAndDeleteClearsTheHistory() {
        // The history starts with two terms, shown as tags in stored order, so index 1 is the
        // second term.
        SPUtils.getInstance().put("tflHistory", "[\"李明\",\"陈静\"]");
        PublicitySearchActivity screen = openSearch();
        ViewGroup tags = screen.findViewById(R.id.tfl_history);
        tags.getChildAt(1).performClick();
        SearchResultActivity results = Harness.startNext();
        // The results screen opens with the tag's term already in its search field.
        assertEquals("陈静", ((TextView) results.findViewById(R.id.et_content)).getText().toString());
        RecyclerView list = rows(results);
        assertEquals(Arrays.asList("陈静"), HomeSupport.texts(list, R.id.item_name_tv));
        assertEquals(Arrays.asList("B008"), HomeSupport.texts(list, R.id.item_numbernum_tv));
        screen = openSearch();
        // Delete empties both the tag view and the stored preference, leaving an empty string.
        screen.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.tfl_history)).getChildCount());
        assertEquals("", SPUtils.getInstance().getString("tflHistory"));
    }

    @Test
    public void resultsComeFromTheLevelPickedOnTheResultsScreen() {
        // The results screen's static state is reset so race 1 opens on its first level.
        PublicityActivity.setId("1");
        PublicityActivity.setlevelId("");
        PublicityActivity.setTypeId("");
        PublicityActivity race = Robolectric.buildActivity(PublicityActivity.class).setup().get();
        TextView level = race.findViewById(R.id.item_date_bt);
        // The level label stops showing its placeholder once the levels have arrived.
        Harness.waitFor("the levels", () -> !"请选择".contentEquals(level.getText()));
        level.performClick();
        HomeSupport.pick(1);
        // The condition is already true, so this only gives the pick a chance to settle before the
        // search starts.
        Harness.waitFor("the click to settle", () -> true);
        race.findViewById(R.id.search_tv).performClick();
        // search_tv starts the search screen. An empty term there searches the level picked above,
        // and its two finishers are expected.
        SearchResultActivity results = search(Harness.startNext(), "");
        assertEquals(Arrays.asList("陈静", "刘芳"), HomeSupport.texts(rows(results), R.id.item_name_tv));
    }

    @Test
    public void resultsPageByTwentyUntilAShortPage() throws Exception {
        HomeSupport.seed(seed -> {
            JsonArray results = seed.getAsJsonArray("races").get(0).getAsJsonObject().getAsJsonArray("results");
            // Adds 22 copies of race 1's first result, all named with one shared prefix. A search
            // for that prefix finds these 22: 20 on the first page and 2 on the next.
            for (int i = 10; i < 32; i++) {
                JsonObject o = results.get(0).getAsJsonObject().deepCopy();
                o.addProperty("userName", "选手" + i);
                // Each copy gets its own spent time, from 04:00:10 to 04:00:31.
                o.addProperty("spentTime", "04:00:" + i);
                results.add(o);
            }
        });
        RecyclerView list = rows(search(openSearch(), "选手"));
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        Harness.waitFor("the end of the list", () -> !list.canScrollVertically(1));
        // An upward drag on the list's refresh layout loads the short last page of 2.
        HomeSupport.pull((ViewGroup) list.getParent(), -400);
        Harness.waitFor("the last page", () -> list.getAdapter().getItemCount() == 22);
        // A page shorter than 20 marks the end, so the footer shows the no-more text.
        assertEquals(ClassicsFooter.REFRESH_FOOTER_NOTHING, HomeSupport.footer((ViewGroup) list.getParent()));
    }

    @Test
    public void theSearchButtonSearchesTheTypedTextFromTheFirstPage() {
        SearchResultActivity results = search(openSearch(), "王强");
        RecyclerView list = rows(results);
        ((EditText) results.findViewById(R.id.et_content)).setText("陈静");
        // The top-right button runs the search again with the field's new text and replaces the
        // rows instead of appending to them.
        results.findViewById(R.id.tv_top_right).performClick();
        Harness.waitFor("the new term's results", () -> HomeSupport.texts(list, R.id.item_name_tv).equals(Arrays.asList("陈静")));
    }
}
