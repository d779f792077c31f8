/*
 * Opens MainActivity for a fresh user, switches to the My tab at index 4, and takes MyFragment's
 * view from the attached fragments so each test can click its entries. tap() clicks a view, drains
 * the main looper and returns the next started activity. setUp clears the started-activity queue
 * last, so the first tap sees only the intent its own click produced. Most entries open MyWebView
 * on a fixed base URL followed by the uid, close=1 and sometimes an index; the settings entry also
 * carries the measured cache size.
 */
package com.garvetia.zetutiyu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.garvetia.zetutiyu.ui.activity.webview.jsbridge.JsBridge;
import com.garvetia.zetutiyu.ui.fragment.home.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * J27-J29: the My tab's profile, its account and order pages, settings with the cache size, the service call.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private ActivityController<MainActivity> controller;
    /**
     * Stays null if no MyFragment is attached after the tab click, so the tests would then fail on
     * their first findViewById.
     */
    private View my;
    private String uid;
    private String phone;

    @Before
    public void setUp() {
        Harness.server();
        phone = Accounts.newPhone();
        uid = Accounts.register(phone, "secret1", "");
        UserManager.saveUserId(uid);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.tab)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Walks every attached fragment; if more than one MyFragment were present, the last one
        // would win.
        for (androidx.fragment.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = f.getView();
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private Intent tap(int id) {
        my.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void profileShowsTheUser() {
        TextView name = my.findViewById(R.id.username_tv);
        ImageView avatar = my.findViewById(R.id.tx_iv);
        // The profile arrives from the backend asynchronously, so the test waits until both the
        // name and the avatar are filled.
        Harness.waitFor("the profile", () -> name.getText().length() > 0 && avatar.getDrawable() != null);
        // The name shown is the masked phone: its first three digits, four stars, then everything
        // from index 7, so 13812345678 shows as 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), name.getText().toString());
    }

    @Test
    public void entriesOpenTheirPages() {
        // Each row pairs a view id with the URL its click should open; the order entries use index
        // 0 to 4 and the game entries index 0 to 2.
        Object[][] pages = {
                {R.id.msg_bt, ApiUrls.MESSAGE_URL + "?uid=" + uid + "&close=1"},
                {R.id.my_bt, ApiUrls.PERSONAL_URL + "?uid=" + uid + "&close=1"},
                {R.id.all_bt, ApiUrls.ORDER_URL + "?uid=" + uid + "&close=1&index=0"},
                {R.id.payment_bt, ApiUrls.ORDER_URL + "?uid=" + uid + "&close=1&index=1"},
                {R.id.orders_bt, ApiUrls.ORDER_URL + "?uid=" + uid + "&close=1&index=2"},
                {R.id.receiving_bt, ApiUrls.ORDER_URL + "?uid=" + uid + "&close=1&index=3"},
                {R.id.evaluate_bt, ApiUrls.ORDER_URL + "?uid=" + uid + "&close=1&index=4"},
                {R.id.no_payment_bt, ApiUrls.GAME_URL + "?uid=" + uid + "&close=1&index=0"},
                {R.id.unpaid_bt, ApiUrls.GAME_URL + "?uid=" + uid + "&close=1&index=1"},
                {R.id.game_bt, ApiUrls.GAME_URL + "?uid=" + uid + "&close=1&index=2"},
                {R.id.record_bt, ApiUrls.RECORD_URL + "?uid=" + uid + "&close=1"},
                {R.id.we_bt, ApiUrls.ABOUT_URL + "?uid=" + uid + "&close=1"},
        };
        for (Object[] page : pages) {
            Intent opened = tap((Integer) page[0]);
            assertEquals(MyWebView.class.getName(), opened.getComponent().getClassName());
            assertEquals(page[1], opened.getStringExtra("Url"));
        }
    }

    @Test
    public void settingsCarryTheMeasuredCacheSize() throws Exception {
        // A file in the app's cache directory stands in for cached images, so the settings entry
        // has a known size to report.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images.bin");
        try (RandomAccessFile file = new RandomAccessFile(cache, "rw")) {
            // setLength gives the file 3 * 1048576 + 524288 = 3670016 bytes without writing any
            // data, which is 3.5 when divided by 1048576.
            file.setLength(3 * 1024 * 1024 + 512 * 1024);
        }
        my.findViewById(R.id.set_bt).performClick();
        Intent[] opened = new Intent[1];
        // The settings intent is not started within the click, so the test polls for it; the
        // one-element array lets the lambda hand the intent out, since a lambda may only capture
        // effectively final locals.
        Harness.waitFor("the settings page", () ->
                (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        String url = opened[0].getStringExtra("Url");
        // startsWith leaves room for whatever follows the 3.5, and the url is passed as the
        // failure message so a mismatch shows it.
        assertTrue(url, url.startsWith(ApiUrls.SETTING_URL + "?uid=" + uid + "&close=1&cacheSize=3.5"));
    }

    @Test
    public void badgeShowsTheCountTheMessagePageLeft() {
        TextView badge = my.findViewById(R.id.message_num_tv);
        // A new bridge on the activity sets the count the way a message page would; pausing and
        // resuming makes the tab refresh its badge.
        new JsBridge(controller.get()).setMessageNum(3);
        controller.pause().resume();
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // A count of zero hides the badge entirely instead of showing "0".
        new JsBridge(controller.get()).setMessageNum(0);
        controller.pause().resume();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void serviceButtonDialsTheConfiguredNumber() {
        Intent[] dial = new Intent[1];
        // The service number comes from the backend, so the entry is clicked again until the dial
        // intent carries a number; each attempt is a separate click.
        Harness.waitFor("the service number", () -> {
            dial[0] = tap(R.id.phont_bt);
            return !dial[0].getData().getSchemeSpecificPart().isEmpty();
        });
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:0571-86001234", dial[0].getDataString());
    }
}
