/*
 * Robolectric tests of the news article activity, opened for user u1 with article id 3. They check
 * the URL and JavaScript interface its WebView gets, which links stay in the page and which go to
 * a browser, how Back walks the page history before finishing, and that sharing logs a result.
 * setUp fully builds a fresh activity before each test and keeps its inner WebView. Every test
 * inspects that WebView through its Robolectric shadow.
 */
package com.garvetia.zetutiyu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.ui.activity.information.InformationAcitivity;
import com.garvetia.zetutiyu.ui.activity.webview.jsbridge.JsBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The news article screen: its page with the app's bridge, Back through the page history, and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    private InformationAcitivity screen;
    private WebView web;

    @Before
    public void setUp() {
        Harness.server();
        UserManager.saveUserId("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationAcitivity.class).putExtra("id", "3");
        screen = Robolectric.buildActivity(InformationAcitivity.class, intent).setup().get();
        // The WebView itself is the first child of the x5_wv container, not the container.
        web = (WebView) ((ViewGroup) screen.findViewById(R.id.x5_wv)).getChildAt(0);
    }

    /**
     * Sends a full key press, DOWN then UP, the way a hardware Back key does.
     */
    private void back() {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsTheArticlePageWithTheBridge() {
        ShadowWebView page = shadowOf(web);
        assertEquals(Harness.server().baseUrl() + "h5/news?uid=u1&id=3", page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface("Zetu") instanceof JsBridge);
    }

    @Test
    public void linksToOtherSitesOpenInTheBrowser() {
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // A URL on the app's own server returns false, so the WebView loads it itself. A URL on
        // another host returns true and is handed off as an ACTION_VIEW intent, which the next
        // lines check.
        assertFalse(client.shouldOverrideUrlLoading(web, Harness.server().baseUrl() + "h5/news?id=4"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://other.example/page"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page", browser.getDataString());
    }

    @Test
    public void backWalksThePageHistoryThenCloses() {
        // the reader follows a link in the article
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(Harness.server().baseUrl() + "h5/news?id=4");
        // The first Back finds an earlier entry, calls goBack once and keeps the screen open. The
        // second Back, with nothing left to go back to, finishes the activity.
        back();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        back();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareReportsCompleted() {
        // The test expects the share result under the log tag zetu only while DEBUG is on. The
        // finally block puts DEBUG back so later tests see the default.
        MyApp.DEBUG = true;
        try {
            screen.findViewById(R.id.right_icon_bt).performClick();
            Harness.waitFor("the share", () -> !ShadowLog.getLogsForTag("zetu").isEmpty());
        } finally {
            MyApp.DEBUG = false;
        }
        // The first entry logged under the tag must be the completion message.
        assertEquals("成功", ShadowLog.getLogsForTag("zetu").get(0).msg);
    }
}
