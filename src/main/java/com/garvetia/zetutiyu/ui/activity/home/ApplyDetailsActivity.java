/*
 * Shows the details of one event sign-up entry. It reads an id, asks ApplyDetailsPresenter to load
 * it, and fills a banner, text rows, an embedded WebView and a sign-up button when the presenter
 * calls back ApplyDerailsSuccess. The id can arrive through the static setId or the intent's "id"
 * extra. The loaded bean is kept so that the sign-up button can hand it to ApplyAddActivity
 * through a static setter before starting that activity.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.ApplyImageAdapter;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.ApplydetailsBean;
import com.garvetia.zetutiyu.bean.HomePageViewBean;
import com.garvetia.zetutiyu.contract.ApplyDetails;
import com.garvetia.zetutiyu.presenter.ApplyDetailsPresenter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 赛事报名详情
 */
public class ApplyDetailsActivity extends BaseActivity implements ApplyDetails.View2 {

    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.title)
    RelativeLayout titleRl;

    @BindView(R.id.apply_bga)
    Banner applyBga;
    @BindView(R.id.applydateil_title)
    TextView applydateilTitle;
    @BindView(R.id.applydateil_date_tv)
    TextView applydateilDateTv;
    @BindView(R.id.applydateil_date1_tv)
    TextView applydateilDate1Tv;
    @BindView(R.id.applydateil_date2_tv)
    TextView applydateilDate2Tv;
    @BindView(R.id.applydateil_date3_tv)
    TextView applydateilDate3Tv;
    @BindView(R.id.applydateil_date4_tv)
    TextView applydateilDate4Tv;
    @BindView(R.id.apply_conten_tv)
    TextView applyContenTv;
    @BindView(R.id.apply_nsl)
    NestedScrollView applyNsl;
    @BindView(R.id.apply_bm_bt)
    Button applyBmBt;
    @BindView(R.id.x5_wv)
    WebView x5Wv;
    /**
     * Static, so a value set by setId before launch survives into initViewAndData and is shared by
     * every instance of this activity; it starts as an empty string.
     */
    private static  String detailsId="";
    /**
     * Call before starting the activity when no intent extra carries the id.
     */
    public static void setId(String detailsId){
        ApplyDetailsActivity.detailsId = detailsId;
    }
    
    ApplyDetailsPresenter presenter;
    /**
     * Last bean from ApplyDerailsSuccess; null until that callback, and passed on when the sign-up
     * button is clicked.
     */
    ApplydetailsBean detailsBean;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_dateil;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        titleTv.setText("赛事详情");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        com.bumptech.glide.Glide.with(this).load(R.mipmap.finish_icon).into(backBt);
        titleRl.setBackgroundResource(R.color.white);

        // Any extras replace the value from setId: getString falls back to "", so extras without
        // an "id" key leave detailsId empty rather than keeping the earlier value.
        if (getIntent().getExtras()!=null) {
            detailsId = getIntent().getExtras().getString("id", "");
        }
        presenter = new ApplyDetailsPresenter();
        // The presenter is registered with the base activity before the request is made.
        initPresenters(presenter);
        presenter.loadApplyDetails(detailsId);
        RichText.initCacheDir(this);

}
List<HomePageViewBean> homePageViewList = new ArrayList<>();
    /**
     * Shows the loading indicator from page start until page finish; URL handling keeps the
     * WebViewClient default.
     */
    private WebViewClient webClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases RichText state tied to this activity, pairing with initCacheDir.
        RichText.clear(this);
    }

    @Override
    public void ApplyDerailsSuccess(ApplydetailsBean detailsBean) {
        ApplyImageAdapter adapter = new ApplyImageAdapter(detailsBean.getAtbilstMatchImageList(), ApplyDetailsActivity.this);
        applyBga.setAdapter(adapter).setIndicator(new CircleIndicator(this)).
                setIndicatorNormalColorRes(R.color.white).setIndicatorSelectedColorRes(R.color.register_tab);
        this.detailsBean = detailsBean;
        applydateilTitle.setText(detailsBean.getTitle());
        applydateilDateTv.setText(getString(R.string.item_applydateil_tv,detailsBean.getSignUpTimeStart()+"  至  "+detailsBean.getSignUpTimeEnd()));
        applydateilDate1Tv.setText(getString(R.string.item_applydateil1_tv,detailsBean.getActivityTimeStart()+"  至  "+detailsBean.getActivityTimeEnd()));
        applydateilDate2Tv.setText(getString(R.string.item_applydateil2_tv,detailsBean.getPlace()));
        applydateilDate3Tv.setText(getString(R.string.item_applydateil3_tv,detailsBean.getPhone()));
        // The fourth row is cleared rather than filled.
        applydateilDate4Tv.setText("");

        // WebView settings are applied before the content is loaded below, so they take effect on
        // that page.
        WebSettings mWebSettings = x5Wv.getSettings();
        x5Wv.setWebViewClient(webClient);

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);

        mWebSettings.setLoadWithOverviewMode(true);
        // This true is replaced by the false set further down before anything loads, so network
        // images are shown.
        mWebSettings.setBlockNetworkImage(true);
        // 设置js可以直接打开窗口，如window.open()，默认为false
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebSettings.setSupportZoom(false); //支持缩放(适配到当前屏幕)
        mWebSettings.setBuiltInZoomControls(false); // 设置内置的缩放控件。
        // 设置WebView能否访问本地文件。
        // 若为true，则WebView能够访问本地文件。
        // 注意：该方法仅仅设置WebView是否能够访问文件的操作，并不能确定APK是否有访问SD卡的权利。
        mWebSettings.setAllowFileAccess(false);
        // File URLs may not read other files or cross-origin content, consistent with file access
        // being off.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // 设置WebView是否支持多个窗口。如果设置为true，
        // 主程序要实现 WebChromeClient.onCreateWindow(WebView, boolean, boolean, Message)方法
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setTextZoom(100);// 设置网页适配
        // TEXT_AUTOSIZING with text zoom fixed at 100 percent lets the page size its text blocks
        // to the screen width.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        // Only on API levels above LOLLIPOP, so from 22 up, is mixed content set to compatibility
        // mode, letting an HTTPS page load some HTTP resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            x5Wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 设置在WebView内部是否允许访问图片资源
        mWebSettings.setBlockNetworkImage(false);

        // IntrType "0" means the description is HTML to render inline with no base URL; any other
        // value loads descriptionUrl instead.
        if (detailsBean.getIntrType().equals("0")){
            x5Wv.loadDataWithBaseURL(null, detailsBean.getDescription(), "text/html", "utf-8", null);
        }else {
            x5Wv.loadUrl(detailsBean.getDescriptionUrl());
        }
        // State "0" enables a blue "立即报名" (sign up now) button; any other state shows "报名结束"
        // (sign-up closed) in grey, changing only the text and colour here.
        if (detailsBean.getState().equals("0")){
            applyBmBt.setEnabled(true);
            applyBmBt.setText("立即报名");
            applyBmBt.setBackgroundColor(Color.parseColor("#18A4FB"));
        }else {
            applyBmBt.setText("报名结束");
            applyBmBt.setBackgroundColor(Color.parseColor("#999999"));

        }


    }

    @OnClick({R.id.back_bt, R.id.right_text_bt, R.id.right_icon_bt, R.id.apply_bm_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.apply_bm_bt:
                // The bean goes over through a static setter before the start, since
                // ApplyAddActivity is launched without extras; a tap before the load finishes
                // passes null.
                ApplyAddActivity.setApplyDetails(detailsBean);
                ActivityUtils.startActivity(ApplyAddActivity.class);
                break;
        }
    }


}
