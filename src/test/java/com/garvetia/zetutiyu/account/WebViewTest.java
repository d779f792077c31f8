/*
 * Builds MyWebView from a "Url" extra and an optional "type" extra, takes the real WebView as the
 * first child of R.id.x5_wv, and keeps its "Zetu" JsBridge so tests can call what page scripts
 * call. setUp saves user id "u7", which the expected URLs carry. Contacts is a stub content
 * provider that answers every query with one fixed person, so the contact picker has something to
 * return. The tests cover the title bar, the status bar, closing, contact picking, camera and
 * microphone prompts, file inputs, Alipay and WeChat pay.
 */
package com.garvetia.zetutiyu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient.FileChooserParams;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.event.PayResultEvent;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.garvetia.zetutiyu.ui.activity.webview.jsbridge.JsBridge;
import com.garvetia.zetutiyu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * J41: the web container and what its pages ask of the app through the "Zetu" bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private ActivityController<MyWebView> controller;
    private MyWebView page;
    private WebView web;
    private JsBridge bridge;

    /** The phone's contacts: one person. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same single row whatever uri or selection it uses; the row
            // fills the first two requested columns, name then number, and MatrixCursor.addRow
            // throws if the projection has a different column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王 小明", "138-0013 8000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Harness.server();
        UserManager.saveUserId("u7");
    }

    private void open(String url, String type) {
        Bundle extras = new Bundle();
        extras.putString("Url", url);
        // With a null type the extra is left out entirely rather than stored as null.
        if (type != null) {
            extras.putString("type", type);
        }
        controller = Robolectric.buildActivity(MyWebView.class, new Intent().putExtras(extras)).setup();
        page = controller.get();
        // The x5_wv container wraps the real WebView as its first child, which is the view the
        // shadows inspect.
        web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.x5_wv)).getChildAt(0);
        bridge = (JsBridge) shadowOf(web).getJavascriptInterface("Zetu");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void pageLoadsWithoutTheNativeTitle() {
        // The page loads the URL exactly as passed, and with close=1 in it the native title bar is
        // expected to be gone.
        open(ApiUrls.ORDER_URL + "?uid=u7&close=1", null);
        assertEquals(ApiUrls.ORDER_URL + "?uid=u7&close=1", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.title_rl).getVisibility());
    }

    @Test
    public void pageSetsTheStatusBarAndCloses() {
        open(ApiUrls.ORDER_URL, null);
        // The bridge takes colour names: "WHITE" gives white and "BLUE" gives #18A4FB.
        bridge.setStatusBar("WHITE");
        assertEquals(Color.WHITE, page.getWindow().getStatusBarColor());
        bridge.setStatusBar("BLUE");
        assertEquals(Color.parseColor("#18A4FB"), page.getWindow().getStatusBarColor());
        bridge.close();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pickedContactGoesBackToThePage() {
        // The stub is registered before the page opens, so reading the picked contact goes to it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        open(ApiUrls.LINKMAN_URL + "?uid=u7", "1");
        bridge.pickContact();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI points at phone row 1 and the stub answers with its one person.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        // The page reloads with type=contactback, the URI-encoded name and the number with its
        // dash and space removed, so "138-0013 8000" becomes "13800138000", followed by uid and
        // close=1.
        assertEquals(ApiUrls.LINKMAN_URL + "?type=contactback&name=" + Uri.encode("王 小明")
                + "&phone=13800138000&uid=u7&close=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void cameraAndMicrophoneWaitForTheUsersAnswer() {
        open(ApiUrls.ORDER_URL, null);
        List<String> answers = new ArrayList<>();
        // A video-capture request gets no answer until the user replies in the dialog; the
        // negative button denies it.
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(ApiUrls.ORDER_URL); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { answers.add("grant"); }
            public void deny() { answers.add("deny"); }
        });
        assertTrue(answers.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("deny"), answers);
    }

    @Test
    public void fileInputForOtherTypesIsAnsweredAtOnce() {
        open(ApiUrls.ORDER_URL, null);
        List<Uri[]> answers = new ArrayList<>();
        // With an accept type that names no file kind, the callback gets null at once, no picker
        // activity starts, and the method still returns true.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, new FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{""}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        }));
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void alipayAnswersUnpaidUnlessTheTestSaysPaid() {
        open(ApiUrls.ORDER_URL, null);
        // Without a preset result Alipay answers unpaid; after setNextResultForTest presets a
        // result, the same call shows the paid toast.
        bridge.pay(2, "app_id=1&biz_content=x");
        Harness.waitFor("the unpaid answer", () -> "支付未完成".equals(Accounts.toast()));
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        bridge.pay(2, "app_id=1&biz_content=x");
        Harness.waitFor("the paid answer", () -> "支付成功".equals(Accounts.toast()));
    }

    @Test
    public void weChatPayNeedsWeChatAndReportsItsAnswer() {
        open(ApiUrls.ORDER_URL, null);
        // A JSON object whose data member holds the fields a WeChat pay request needs.
        String params = "{\"data\":{\"partnerid\":\"p\",\"prepayid\":\"wx1\",\"noncestr\":\"n\","
                + "\"timestamp\":\"1700000000\",\"package\":\"Sign=WXPay\",\"sign\":\"S\"}}";
        bridge.pay(1, params);
        // Without the WeChat package installed, pay stops at once with a toast.
        assertEquals("没有安装微信", Accounts.toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The preset answer comes back as a start of WXPayEntryActivity; building that activity
        // delivers the answer, which shows the paid toast.
        WXAPIFactory.setNextRespForTest(paid);
        bridge.pay(1, params);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", Accounts.toast());

        // Clearing the controller keeps tearDown from destroying the activity twice.
        controller.destroy();
        controller = null;
        ShadowToast.reset();
        // A pay result posted after the page is destroyed shows no toast, so the destroyed page no
        // longer reacts to the event.
        EventBus.getDefault().post(new PayResultEvent(paid));
        assertNull(Accounts.toast());
    }
}
