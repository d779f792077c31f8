/*
 * Exercises the emergency-call screen against the test server that Harness provides. Each test
 * hands a location to HelpActivity through its static setter before building the activity, because
 * the screen reads that static state when it is created. confirm() opens the confirmation popup,
 * and the popup's own help button sends the call. Results are read back from the server's recorded
 * help calls and from the last toast captured by Tracks. A separate test builds the no-contact
 * popup directly and checks the web page intent that it starts.
 */
package com.garvetia.zetutiyu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.popup.ExigencePopup;
import com.garvetia.zetutiyu.ui.activity.map.HelpActivity;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.garvetia.zetutiyu.widget.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** L2: the emergency call, and the popup that sends a user without an emergency contact to set one. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Set by confirm() or by the test itself, so that later assertions and the wait lambdas can
     * reach the activity built in that test.
     */
    private HelpActivity help;

    @Before
    public void setUp() {
        // Starts or reuses the shared test server before any activity is built, so the call has
        // somewhere to go.
        Harness.server();
        // The location is static and outlives activity instances; setting it again before every
        // test keeps the null set by the no-location test from carrying over.
        HelpActivity.setLatLng(new LatLng(30.25, 120.16), "杭州市西湖区龙井路");
    }

    /**
     * Builds the screen, presses its help button and returns the dialog that appears, which must
     * already be showing; the latest dialog is taken because that press is expected to open
     * exactly this popup.
     */
    private Dialog confirm() {
        help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.help_bt).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void theCallSendsTheAddressAndCoordinates() {
        // A real server-side user is created and saved here; the refused-call test saves none,
        // which is why the server turns that call down.
        String me = Tracks.newUser();
        UserManager.saveUserId(me);
        Dialog popup = confirm();
        // The coordinate line shows latitude, then longitude, joined by a comma, taken from the
        // values set in setUp.
        assertEquals("30.25,120.16", ((TextView) help.findViewById(R.id.latlog_tv)).getText().toString());
        popup.findViewById(R.id.help_bt).performClick();
        // The call completes asynchronously, and a successful call closes the screen, so the wait
        // ends when the activity is finishing.
        Harness.waitFor("the call", help::isFinishing);
        assertEquals("呼救成功", Tracks.toast());
        List<Map<String, String>> calls = Harness.server().helpCalls();
        // The server keeps calls from earlier tests as well, so only the last recorded call
        // belongs to this one.
        Map<String, String> call = calls.get(calls.size() - 1);
        assertEquals(me, call.get("userId"));
        assertEquals("杭州市西湖区龙井路", call.get("location"));
        // Longitude and latitude are sent as separate fields, each as its decimal string.
        assertEquals("120.16", call.get("longitude"));
        assertEquals("30.25", call.get("latitude"));
    }

    @Test
    public void aRefusedCallShowsTheServerMessageAndStays() {
        // The count is taken first because the server's list is shared across tests; an unchanged
        // count afterwards proves nothing was recorded.
        int before = Harness.server().helpCalls().size();
        Dialog popup = confirm();
        popup.findViewById(R.id.help_bt).performClick();
        // Pressing send makes a loading dialog the latest dialog, and its closing marks the
        // arrival of the server's answer.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        Harness.waitFor("the answer", () -> !loading.isShowing());
        // With no saved user the server refuses the call, so the screen stays open and shows the
        // server's message as a toast.
        assertFalse(help.isFinishing());
        assertEquals("用户不存在，请先登录", Tracks.toast());
        assertEquals(before, Harness.server().helpCalls().size());
        popup.findViewById(R.id.dismiss_bt).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void withoutAHandedOverLocationTheScreenClosesAtOnce() {
        // Without a handed-over location, creation ends the activity at once with a toast instead
        // of showing the screen.
        HelpActivity.setLatLng(null, null);
        help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(help.isFinishing());
        assertEquals("暂无获取到定位，稍后重试", Tracks.toast());
    }

    @Test
    public void noContactPopupOpensTheContactPage() {
        // The saved id is later expected as the uid value in the contact page address.
        UserManager.saveUserId("42");
        help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ExigencePopup popup = new ExigencePopup(help);
        popup.showPopupWindow();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The set button must both close the popup and start the web page.
        shown.findViewById(R.id.set_bt).performClick();
        assertFalse(shown.isShowing());
        Intent web = shadowOf(help).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), web.getComponent().getClassName());
        // The page address is the contact URL with uid=42 and close=1 appended, and the type extra
        // must be "1".
        assertEquals(ApiUrls.LINKMAN_URL + "?uid=42&close=1", web.getStringExtra("Url"));
        assertEquals("1", web.getStringExtra("type"));
    }
}
