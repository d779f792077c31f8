/*
 * Drives MainActivity against the test backend. setUp registers a fresh user and saves its id, and
 * each test then calls open() to build the activity before working the tab bar, the back key, the
 * startup dialogs or the shop page's "Zetu" bridge. tab() and the other helpers drain the main
 * looper after acting, so pager changes, status-bar colours and posted work are settled before any
 * assertion reads them. Started-activity intents are cleared before each action whose intent is
 * checked, so next() returns only that action's intent. tearDown resets the static AppConfig and
 * Constant fields the tests change, because they outlive the activity and would leak into later
 * tests.
 */
package com.garvetia.zetutiyu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.LatLng;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.config.Constant;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.ui.activity.MainActivity;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.garvetia.zetutiyu.ui.activity.webview.jsbridge.JsBridge;
import com.garvetia.zetutiyu.ui.fragment.home.ShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J12-J15 and J26: the five tabs, startup prompts, the back key, web-driven navigation, the shop tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Stays null until open() runs, which is why tearDown checks it before destroying.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ViewPager pager;
    private String uid;

    @Before
    public void setUp() {
        Harness.server();
        // Registers a new phone with the backend and keeps the returned id, which the expected
        // shop and page URLs below carry as uid.
        uid = Accounts.register(Accounts.newPhone(), "secret1", "");
        // Saved before open() builds the activity, so MainActivity and its pages start with this
        // user's id.
        UserManager.saveUserId(uid);
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        pager = main.findViewById(R.id.vp);
        // Lets startup work posted to the main thread run before a test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        // Intents started during startup are dropped, so the first next() in a test sees only what
        // the test itself triggered.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        // Static state shared across tests: the message count, the location and the race fields
        // written by joinRace all persist past destroy().
        AppConfig.MESSAGE_COUNT = 0;
        AppConfig.CURRENT_LOCATION = null;
        Constant.target = Constant.climb = Constant.raceName = Constant.sportType = "";
        AppConfig.CACHED_MATCH_ID = AppConfig.CACHED_MODE = AppConfig.CACHED_RACE_NAME = "";
    }

    /**
     * The index follows the tab bar's child order; the tests use 0 for home, 2 for the page
     * joinRace selects, 3 for the shop and 4 for My.
     */
    private void tab(int index) {
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean back() {
        // Returns whether the activity consumed the key, which is how the tests tell the exit
        // prompt and history steps from a key that passes through.
        return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The page the bridge's open request starts (a screen left over from another test may start it too). */
    private Intent opened(String type) {
        // Clearing first makes next() return exactly the intent this openPage starts, or null when
        // it starts none, as for type "9".
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shopBridge().openPage(type);
        return next();
    }

    /** The bridge the shop page talks to. */
    private JsBridge shopBridge() {
        // The shop fragment's view wraps the real WebView as its first child; shadows work only on
        // that inner view.
        WebView web = (WebView) ShopFragment.getWebView().getChildAt(0);
        // "Zetu" is the name the bridge is registered under, the same one page scripts call.
        return (JsBridge) shadowOf(web).getJavascriptInterface("Zetu");
    }

    @Test
    public void tabsSwitchPagesStatusBarAndBadge() {
        open();
        // The count is set through the bridge before any tab change; the later assertions show
        // that both the home badge and the My badge pick it up when their tabs appear.
        shopBridge().setMessageNum(3);
        tab(4);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(Color.parseColor("#1492FA"), main.getWindow().getStatusBarColor());
        tab(0);
        // Searching inside the pager finds the home page's badge rather than a view with the same
        // id somewhere else in the window.
        TextView homeBadge = main.findViewById(R.id.vp).findViewById(R.id.message_num_tv);
        assertEquals("3", homeBadge.getText().toString());
        assertEquals(View.VISIBLE, homeBadge.getVisibility());
        assertEquals(Color.parseColor("#18A4FB"), main.getWindow().getStatusBarColor());
        tab(4);
        // AppConfig keeps a static reference to the My tab's badge, so it can be checked without
        // finding the My fragment.
        assertEquals("3", AppConfig.MY_MESSAGE_BADGE.getText().toString());
        assertEquals(View.VISIBLE, AppConfig.MY_MESSAGE_BADGE.getVisibility());
        tab(2);
        assertEquals(Color.WHITE, main.getWindow().getStatusBarColor());
    }

    @Test
    public void startupAsksForPermissionsAndOffersNotificationSettings() {
        // With notifications off, startup shows the dialog that offers the notification settings.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens the system screen for this app's notifications, naming the
        // package in the standard extra.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = next();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).containsAll(java.util.Arrays.asList(
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)));
        // Every permission is marked as one whose rationale should be shown and then all are
        // denied, which leads the activity to its refusal toast.
        for (String p : asked.requestedPermissions) {
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("拒绝了权限", Accounts.toast());
    }

    @Test
    public void backTwiceExits() {
        open();
        // The first back is consumed and shows the press-again toast without finishing; only the
        // second one finishes.
        assertTrue(back());
        assertEquals("再按一次退出应用", Accounts.toast());
        assertFalse(main.isFinishing());
        assertTrue(back());
        assertTrue(main.isFinishing());
    }

    @Test
    public void shopTabLoadsTheShopWalksItsHistoryAndAnswersAPayment() {
        open();
        tab(3);
        WebView web = (WebView) ShopFragment.getWebView().getChildAt(0);
        // The shop tab loads the shop URL with the user's id as the only query parameter.
        assertEquals(ApiUrls.SHOP_URL + "?uid=" + uid, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("Zetu") != null);
        // With two history entries the page can step back once; the first back then goes through
        // the page history, showing no toast and leaving no further history.
        shadowOf(web).pushEntryToHistory(ApiUrls.SHOP_URL);
        shadowOf(web).pushEntryToHistory(ApiUrls.SHOP_URL + "/item");
        assertTrue(back());
        assertNull(Accounts.toast());
        assertFalse(ShopFragment.getWebView().canGoBack());
        // With the history used up, back falls through to the activity's exit prompt.
        assertTrue(back());
        assertEquals("再按一次退出应用", Accounts.toast());
        // Keys other than back are not consumed, and they do not count toward exiting.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(main.isFinishing());
        // Pay type 2 with an order string takes the Alipay path; its answer arrives off the main
        // thread, hence the wait for the toast.
        shopBridge().pay(2, "app_id=1&biz_content=x");
        Harness.waitFor("the unpaid answer", () -> "支付未完成".equals(Accounts.toast()));
    }

    @Test
    public void webEventsSwitchTabOrOpenPages() {
        open();
        // The arguments land as follows: "m9" becomes CACHED_MATCH_ID, "3" CACHED_MODE, "10" the
        // target, "300" the climb and "2" the sport type; the pager moves to page 2.
        shopBridge().joinRace("m9", "3", "春季越野赛", "10", "300", "2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("10", Constant.target);
        assertEquals("300", Constant.climb);
        assertEquals("2", Constant.sportType);
        assertEquals("m9", AppConfig.CACHED_MATCH_ID);
        assertEquals("3", AppConfig.CACHED_MODE);

        // Type "2" opens MyWebView on the web page URL with uid, close=1 and index=1.
        Intent page = opened("2");
        assertEquals(MyWebView.class.getName(), page.getComponent().getClassName());
        assertEquals(ApiUrls.WEB_PAGE_URL + "?uid=" + uid + "&close=1&index=1", page.getStringExtra("Url"));

        // Type "3" with no known location gives index=1; once CURRENT_LOCATION is (30.25, 120.5)
        // the URL gains "&lat=30.25&lng=120.5" and the index becomes 2.
        assertEquals(ApiUrls.LOCATION_PAGE_URL + "?uid=" + uid + "&close=1&index=1", opened("3").getStringExtra("Url"));
        AppConfig.CURRENT_LOCATION = new LatLng(30.25, 120.5);
        assertEquals(ApiUrls.LOCATION_PAGE_URL + "?uid=" + uid + "&close=1&lat=30.25&lng=120.5&index=2",
                opened("3").getStringExtra("Url"));
        // An unknown type starts no activity, so next() returns null.
        assertNull(opened("9"));
    }
}
