/*
 * Opens one race's details screen from the test backend and checks what it shows and where its
 * button leads. open sets the race id before the activity starts, then waits for the title to
 * fill, which marks the details as loaded. Forms.form reaches the entry form through open.
 */
package com.garvetia.zetutiyu.apply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.ui.activity.home.ApplyAddActivity;
import com.garvetia.zetutiyu.ui.activity.home.ApplyDetailsActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J31: one race's details and the way on to the entry form. */
@RunWith(RobolectricTestRunner.class)
public class ApplyDetailsTest {

    @After
    public void tearDown() {
        Forms.close();
    }

    static ApplyDetailsActivity open(String raceId) {
        Harness.server();
        // The id goes in before the activity starts, so it is in place when the screen is created.
        ApplyDetailsActivity.setId(raceId);
        ApplyDetailsActivity details = Forms.start(ApplyDetailsActivity.class, null);
        TextView title = details.findViewById(R.id.applydateil_title);
        Harness.waitFor("details", () -> title.length() > 0);
        return details;
    }

    @Test
    public void anOpenRaceShowsItsDetailsAndSignUpOpensTheForm() {
        ApplyDetailsActivity details = open("1");
        assertEquals("报名时间：2024-04-01 00:00  至  2030-12-31 23:59", Forms.text(details, R.id.applydateil_date_tv));
        assertEquals("活动地点：杭州市西湖区龙井村", Forms.text(details, R.id.applydateil_date2_tv));
        assertEquals("联系电话：0571-86001111", Forms.text(details, R.id.applydateil_date3_tv));
        WebView web = details.findViewById(R.id.x5_wv);
        // An inline description is loaded into the WebView as HTML data.
        assertEquals("<p>全程穿越西湖群山，设分组赛与线上赛。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(2, ((Banner) details.findViewById(R.id.apply_bga)).getRealCount());
        assertEquals("立即报名", Forms.text(details, R.id.apply_bm_bt));
        Forms.click(details.findViewById(R.id.apply_bm_bt));
        // The sign-up button starts the entry form, which shows the same race title.
        ApplyAddActivity add = Forms.next();
        Harness.waitFor("form", () -> Forms.text(add, R.id.applydateil_title).equals("西湖山地越野赛"));
    }

    @Test
    public void aClosedRaceReadsEnded() {
        // Race 3's sign-up period has ended, so the button reads 报名结束 instead of 立即报名.
        assertEquals("报名结束", Forms.text(open("3"), R.id.apply_bm_bt));
    }

    @Test
    public void aDescriptionByUrlLoadsThePage() {
        WebView web = open("2").findViewById(R.id.x5_wv);
        // Race 2's description is a page, so the WebView loads its URL on the backend instead of
        // HTML data.
        assertEquals(Harness.server().baseUrl() + "h5/race?id=2", shadowOf(web).getLastLoadedUrl());
    }
}
