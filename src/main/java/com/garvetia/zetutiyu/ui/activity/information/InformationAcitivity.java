/*
 * Shows a news article inside a Tencent X5 WebView and lets the user share it through the ShareSDK
 * one-key dialog. initViewAndData styles the title bar, stores the launch extras, configures the
 * WebView and loads NEWS_URL with the user id and the "id" extra. showShareDialog later reads the
 * same stored extras to build its share link. The webViewClient keeps same-host pages inside the
 * WebView and hands other hosts to an outside app. The lifecycle and back-key overrides pass
 * pause, resume, destroy and history navigation on to the WebView.
 */
package com.garvetia.zetutiyu.ui.activity.information;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.mob.MobSDK;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.ui.activity.webview.jsbridge.JsBridge;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

public class InformationAcitivity extends BaseActivity {

    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.x5_wv)
    WebView wv;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.wv_ll)
    LinearLayout wvLl;
    /**
     * Launch extras saved by initViewAndData; showShareDialog reads "id" from them, so sharing
     * relies on initViewAndData having run first.
     */
    Bundle arguments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_informat;
    }

    /**
     * Builds a one-key share dialog and shows it. Its customize callback gives every platform the
     * same text and a webpage link made from the current user id and the article id. The result
     * listener only logs success, error or cancel.
     */
    private void showShareDialog() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("示例应用");

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                shareParams.setText("示例应用");
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                // If the extras hold no "id", getString yields null and the link ends in
                // "&id=null".
                shareParams.setUrl("http://share.sportsapp.example/app/#/pages/news/info/info?uid=" + UserManager.getUserId() + "&id=" + arguments.getString("id"));
            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                BmLogD("成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                BmLogD("错误");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                BmLogD("关闭");
            }
        });
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {

        Glide.with(this).load(R.mipmap.share_icon).into(rightIconBt);
        rightIconBt.setVisibility(View.VISIBLE);

        titleTv.setText("资讯详情");
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.parseColor("#000000"));
        Glide.with(this).load(R.mipmap.finish_icon).into(backBt);

        setStatusBar(Color.WHITE);
        titleRl.setBackgroundResource(R.color.white);
        // getExtras returns null when the starting intent carried no extras, and the loadUrl below
        // and the share link would then throw, so callers must always start this screen with an
        // "id" extra.
        arguments = getIntent().getExtras();

        wv.setWebViewClient(webViewClient);
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // These calls replace the zoom values set a few lines up, so pinch zoom with built-in
        // controls ends up enabled.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);

        /*; 是否允许多窗口*/
        settings.setSupportMultipleWindows(false);

        // 应用可以有缓存
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        //是否使用地理位置
        settings.setGeolocationEnabled(true);
        // 设置缓存最大容量
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置缓存和数据库的存放路径
        settings.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
        settings.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());

        // 设置定位数据库路径
        settings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());

        // 插件（Flash）按需开启
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        //暴露给JS的接口
        wv.addJavascriptInterface(new JsBridge(this), "Zetu");
        // Example: with user id 7 and extra id 42, the page loaded is NEWS_URL?uid=7&id=42.
        wv.loadUrl(ApiUrls.NEWS_URL+"?uid="+UserManager.getUserId()+"&id="+arguments.getString("id"));
        showLoadingDialog();
    }


    /**
     * Routes navigation and drives the loading indicator: onPageStarted shows it and
     * onPageFinished hides it for every page, including pages reached by in-page links.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 站外链接交给浏览器打开，不在带 JS 接口的页面里加载
            if (!Uri.parse(ApiUrls.NEWS_URL).getAuthority().equals(Uri.parse(url).getAuthority())) {
                // The check above needs NEWS_URL to parse with an authority, or calling equals on
                // null throws. A url with no authority, such as a mailto: link, never matches and
                // is sent out. Example: NEWS_URL on a.example and a link to b.example/x start
                // ACTION_VIEW, and returning true stops the WebView from loading it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Same-host links fall to the default handling, which lets the WebView load them
            // itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            showLoading();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            hideLoading();
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown; the view must not be used after
        // this.
        wv.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through WebView history first; only when there is no earlier
        // page does the default back handling close the screen. Other keys always go to super.
        if (wv.canGoBack() && (keyCode == KeyEvent.KEYCODE_BACK)) {
            wv.goBack(); // goBack()表示返回WebView的上一页面

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Forwarded so the WebView's own work stops and restarts together with the screen.
        wv.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        wv.onPause();
        super.onPause();
    }

    /**
     * back_bt closes the screen and the share icon opens the share dialog.
     */
    @OnClick({R.id.back_bt, R.id.right_icon_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.right_icon_bt:
                showShareDialog();
                break;
        }
    }
}
