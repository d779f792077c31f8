/*
 * Object that web pages reach through addJavascriptInterface; each @JavascriptInterface method is
 * one call a page may make. Most requests are passed on rather than done here: status bar, page
 * and race requests are posted on EventBus, the unread count goes to SPUtils, and a picked contact
 * comes back to the activity's onActivityResult under PICK_CONTACT. Calls arrive off the UI
 * thread, so work touching the activity or a presenter is moved there with runOnUiThread. One
 * PayPresenter is made on the first pay call and reused after that.
 */
package com.garvetia.zetutiyu.ui.activity.webview.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.config.Constant;
import com.garvetia.zetutiyu.contract.ActionFeedback;
import com.garvetia.zetutiyu.event.JoinRaceEvent;
import com.garvetia.zetutiyu.event.StatusBarEvent;
import com.garvetia.zetutiyu.event.WebOpenEvent;
import com.garvetia.zetutiyu.presenter.PayPresenter;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

/**
 * What the app's web pages can ask of the app, as JavaScript object "Zetu".
 */
public class JsBridge {

    /**
     * The request code MyWebView reads the picked contact under.
     */
    public static final int PICK_CONTACT = 8888;
    /**
     * The map tab, where a joined race is recorded.
     */
    private static final int MAP_TAB = 2;

    /**
     * The activity is used for threads, intents and finish; the host may be a fragment shown
     * inside it.
     */
    private final Activity activity;
    private final Object host;
    private PayPresenter payPresenter;

    public JsBridge(Activity activity) {
        // Here the activity is also the host, so pay needs it to be a LifecycleOwner, as pay casts
        // the host to one.
        this(activity, activity, null);
    }

    /**
     * The host (activity or fragment) shows the page; pay answers go to it when it is an
     * ActionFeedback.View2.
     */
    public JsBridge(Activity activity, Object host, WebView webView) {
        this.activity = activity;
        this.host = host;
    }

    @JavascriptInterface
    public void close() {
        // finish() must run on the UI thread, and bridge calls arrive on another thread.
        activity.runOnUiThread(activity::finish);
    }

    @JavascriptInterface
    public void pickContact() {
        // Picks from phone number entries, so the result is a phone row, not a whole contact.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
    }

    /**
     * "WHITE" or "BLUE".
     */
    @JavascriptInterface
    public void setStatusBar(String color) {
        EventBus.getDefault().post(new StatusBarEvent(color));
    }

    /**
     * "2" the web page, "3" the location page.
     */
    @JavascriptInterface
    public void openPage(String type) {
        EventBus.getDefault().post(new WebOpenEvent(type));
    }

    /**
     * Joins a race: the map tab records it against its target distance (km) and climb (m), and
     * the result is sent for this match and mode when the track is saved.
     */
    @JavascriptInterface
    public void joinRace(String matchId, String mode, String name, String target, String climb, String sportType) {
        // These are static fields, so a later join replaces an earlier one; they are read when the
        // track is saved.
        Constant.target = target;
        Constant.climb = climb;
        Constant.raceName = name;
        Constant.sportType = sportType;
        AppConfig.CACHED_MATCH_ID = matchId;
        AppConfig.CACHED_MODE = mode;
        AppConfig.CACHED_RACE_NAME = name;
        // The event carries tab index 2, so its listener can switch to the map tab.
        EventBus.getDefault().post(new JoinRaceEvent(MAP_TAB));
    }

    /**
     * The unread message count the home and my tabs show.
     */
    @JavascriptInterface
    public void setMessageNum(int count) {
        // Stored under "messagenum" with no event posted, so a shown count changes only when a tab
        // reads the value again.
        SPUtils.getInstance().put("messagenum", count);
    }

    /**
     * payType 1 WeChat (params: the pay answer as JSON), 2 Alipay (params: the order string).
     */
    @JavascriptInterface
    public void pay(int payType, String params) {
        activity.runOnUiThread(() -> {
            // Check and creation both run on the UI thread, so two quick pay calls cannot make two
            // presenters.
            if (payPresenter == null) {
                payPresenter = new PayPresenter(activity);
                // A host that is not an ActionFeedback.View2 leaves the presenter with no view, so
                // pay results are not shown.
                if (host instanceof ActionFeedback.View2) {
                    payPresenter.attachView((ActionFeedback.View2) host);
                }
                // The presenter listens for pay answers until its page is gone.
                PayPresenter presenter = payPresenter;
                ((LifecycleOwner) host).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        presenter.detachView();
                    }
                });
            }
            // Every call, the first included, is dispatched only after the setup above.
            payPresenter.dispatch(payType, params);
        });
    }
}
