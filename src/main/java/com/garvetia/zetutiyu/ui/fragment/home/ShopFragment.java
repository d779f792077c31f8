/*
 * Shop tab that shows a web page in a Tencent X5 WebView, keyed to the stored user id, and gives
 * the page the JsBridge as "Zetu". The fragment is also the bridge's pay feedback view: a finished
 * payment reloads the page, while an unfinished one only shows a message. The WebView is also kept
 * in a static field that getWebView returns to other code.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.ActionFeedback;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.ui.activity.webview.jsbridge.JsBridge;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import butterknife.BindView;

/**
 * The shop tab: the shop's web page for this user, with the app's "Zetu" bridge.
 */
public class ShopFragment extends LazyBaseFragment implements ActionFeedback.View2 {
    @BindView(R.id.x5_wv)
    WebView wv;

    /**
     * Set in initView; null until a shop fragment has built its view, then replaced by each newer
     * one.
     */
    private static WebView webView;

    public static WebView getWebView() {
        return webView;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        webView = wv;
        WebSettings settings = wv.getSettings();
        // JavaScript must be on for the page to call the bridge; DOM storage lets the page use
        // local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links loading in this WebView rather than opening an outside
        // browser.
        wv.setWebViewClient(new WebViewClient());
        // Passing this as host makes the fragment both the pay feedback view and the lifecycle
        // whose destroy detaches the pay presenter.
        wv.addJavascriptInterface(new JsBridge(getActivity(), this, wv), "Zetu");
        wv.loadUrl(ApiUrls.SHOP_URL + "?uid=" + UserManager.getUserId());
    }

    /**
     * Left empty: the page loads once in initView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * A payment the shop page started through the bridge went through: the page shows the new state.
     */
    @Override
    public void onActionSuccess() {
        showMessage("支付成功");
        // Reloads so the page fetches the state after the payment.
        wv.reload();
    }

    @Override
    public void onActionComplete() {
        showMessage("支付未完成");
    }
}
