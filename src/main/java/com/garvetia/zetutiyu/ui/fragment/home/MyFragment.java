/*
 * Runs the profile tab. initView creates a ProfilePresenter, asks it for the user info and for a
 * protocol record, and puts the unread-message badge view in a static field of AppConfig. The
 * presenter answers through UserInfoSuccess, which shows the avatar and user name, and through
 * ProtocolMySuccess, whose content becomes the service phone number. onResume reloads the user
 * info and redraws the badge from a count kept in SharedPreferences. Each button opens MyWebView
 * on a server page with the user id and close=1 in the query, except the phone button, which opens
 * the dialer.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.MyUserBean;
import com.garvetia.zetutiyu.bean.ProtocolBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.cache.CacheManager;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.contract.UserInfo;
import com.garvetia.zetutiyu.presenter.ProfilePresenter;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.garvetia.zetutiyu.log.LogUtil;

import java.text.DecimalFormat;

public class MyFragment extends LazyBaseFragment implements UserInfo.View2{

    @BindView(R.id.tx_iv)
    ImageView txIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.we_bt)
    LinearLayout weBt;
    @BindView(R.id.payment_bt)
    LinearLayout paymentBt;
    @BindView(R.id.unpaid_bt)
    LinearLayout unpaidBt;
    @BindView(R.id.no_payment_bt)
    LinearLayout noPaymentBt;
    @BindView(R.id.msg_bt)
    RelativeLayout msgIv;
    @BindView(R.id.my_bt)
    TextView myBt;
    @BindView(R.id.set_bt)
    LinearLayout setIv;
    @BindView(R.id.all_bt)
    LinearLayout allBt;
    @BindView(R.id.receiving_bt)
    LinearLayout receivingBt;
    @BindView(R.id.evaluate_bt)
    LinearLayout evaluateBt;
    @BindView(R.id.game_bt)
    LinearLayout gameBt;
    @BindView(R.id.record_bt)
    LinearLayout recordBt;
    @BindView(R.id.orders_bt)
    LinearLayout ordersBt;
    @BindView(R.id.phont_bt)
    LinearLayout phontBt;
    @BindView(R.id.competition_cv)
    CardView competitionCv;
    @BindView(R.id.shop_cv)
    CardView shopCv;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.message_num_tv)
    TextView messageNumTv;
    /**
     * Created in initView. onResume dereferences it without a null check, so initView must run
     * before the first resume.
     */
    ProfilePresenter presenter;
    /**
     * Rounds to two decimals, for example 1572864 / (1024 × 1024) = 1.5, which formats as "1.50".
     */
    DecimalFormat decimalFormat=new DecimalFormat("0.00");
        /**
         * Stays empty until ProtocolMySuccess arrives. A tap on phont_bt before then opens the
         * dialer with just "tel:".
         */
        String phoneNumber="";
    @Override
    protected int setContentView() {
        return R.layout.fragment_my;
    }

    /**
     * Left empty: loading happens eagerly in initView and again in onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void ProtocolMySuccess(ProtocolBean bean) {
            // The protocol record's content is used directly as the number passed to the dialer.
            phoneNumber=bean.getContent();
    }

    @Override
    public void UserInfoSuccess(MyUserBean bean) {
        // circleCrop trims the avatar to a circle before Glide loads it into txIv.
        RequestOptions requestOptions=new RequestOptions().circleCrop();
        Glide.with(getContext()).load(bean.getAvatar()).apply(requestOptions).into(txIv);
        usernameTv.setText(bean.getUserName());

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter=new ProfilePresenter();

        initPresenters(presenter);
        presenter.loadUserInfo();
        presenter.loadProtocolMy();
        // The badge view is published in a static field so other code can update it. onResume
        // writes to it through this field rather than through messageNumTv.
        AppConfig.MY_MESSAGE_BADGE=messageNumTv;

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUserInfo();
        // The count is read from the SharedPreferences key "messagenum", defaulting to 0. For
        // example, 3 shows the badge with the text "3", while 0 or any negative value hides it.
        AppConfig.MESSAGE_COUNT = SPUtils.getInstance().getInt("messagenum", 0);
        if(AppConfig.MESSAGE_COUNT>0){
            AppConfig.MY_MESSAGE_BADGE.setVisibility(View.VISIBLE);
            AppConfig.MY_MESSAGE_BADGE.setText(AppConfig.MESSAGE_COUNT+"");
        }else {
            AppConfig.MY_MESSAGE_BADGE.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.msg_bt,  R.id.payment_bt, R.id.unpaid_bt, R.id.no_payment_bt, R.id.my_bt, R.id.set_bt, R.id.all_bt, R.id.receiving_bt, R.id.evaluate_bt, R.id.game_bt, R.id.record_bt, R.id.orders_bt, R.id.phont_bt, R.id.we_bt})
    public void onViewClicked(View view) {
         // A fresh Bundle is made for each tap, and the target page goes in under the key "Url"
         // for MyWebView.
         Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.msg_bt:
                //进入页面----消息中心
                if(AppConfig.CURRENT_LOCATION!=null){
                    bundle.putString("Url", ApiUrls.MESSAGE_URL+"?uid="+ UserManager.getUserId()+"&close=1&lat="+AppConfig.CURRENT_LOCATION.latitude+"&lng="+AppConfig.CURRENT_LOCATION.longitude);
                }else {
                    bundle.putString("Url", ApiUrls.MESSAGE_URL+"?uid="+ UserManager.getUserId()+"&close=1");
                }
                ActivityUtils.startActivity(bundle, MyWebView.class);
                break;
            case R.id.my_bt:
                //个人中心
                bundle.putString("Url",ApiUrls.PERSONAL_URL+"?uid="+UserManager.getUserId()+"&close=1");
                ActivityUtils.startActivity(bundle,MyWebView.class);
                break;
            case R.id.set_bt:
                // Measure cache sizes first, then open settings with the cache size in MB
                CacheManager.getInstance().setCallback(new CacheManager.CacheSizeCallback() {
                    @Override
                    public void onResult(long imageCacheSize, long userDataSize, long sumSize) {
                        LogUtil.log("缓存大小: "+imageCacheSize+" 数据大小: "+userDataSize+" 应用大小: "+sumSize);
                        bundle.putString("Url",ApiUrls.SETTING_URL+"?uid="+UserManager.getUserId()+"&close=1&cacheSize="+ decimalFormat.format(imageCacheSize/(1024.0f*1024.0f)));
                        ActivityUtils.startActivity(bundle,MyWebView.class);
                    }
                }).calculate(MyApp.getAppContext());
                break;
            case R.id.all_bt:
                //全部订单
                bundle.putString( "Url",ApiUrls.ORDER_URL+"?uid="+UserManager.getUserId()+"&close=1&index=0");
                ActivityUtils.startActivity(bundle,MyWebView.class);
                break;
            case R.id.payment_bt:
                //待付款订单
                bundle.putString("Url",ApiUrls.ORDER_URL+"?uid="+UserManager.getUserId()+"&close=1&index=1");
                ActivityUtils.startActivity(bundle, MyWebView.class);
                break;
            case R.id.unpaid_bt:
                // On GAME_URL, unpaid_bt sends index 1, no_payment_bt sends 0 and game_bt sends 2.
                bundle.putString("Url",ApiUrls.GAME_URL+"?uid="+UserManager.getUserId()+"&close=1&index=1");
                ActivityUtils.startActivity(bundle, MyWebView.class);
                break;
            case R.id.no_payment_bt:
                bundle.putString("Url",ApiUrls.GAME_URL+"?uid="+UserManager.getUserId()+"&close=1&index=0");
                ActivityUtils.startActivity(bundle, MyWebView.class);
                break;
            case R.id.receiving_bt:
                //待收货订单
                bundle.putString("Url",ApiUrls.ORDER_URL+"?uid="+UserManager.getUserId()+"&close=1&index=3");
                ActivityUtils.startActivity(bundle,MyWebView.class);
                break;
            case R.id.evaluate_bt:
                //待评价订单
                bundle.putString("Url",ApiUrls.ORDER_URL+"?uid="+UserManager.getUserId()+"&close=1&index=4");
                ActivityUtils.startActivity(bundle, MyWebView.class);
                break;
            case R.id.game_bt:
                bundle.putString("Url",ApiUrls.GAME_URL+"?uid="+UserManager.getUserId()+"&close=1&index=2");
                ActivityUtils.startActivity(bundle, MyWebView.class);
                break;
            case R.id.record_bt:
                //记录
                bundle.putString("Url",ApiUrls.RECORD_URL+"?uid="+UserManager.getUserId() + "&close=1");
                ActivityUtils.startActivity(bundle,MyWebView.class);
                break;
            case R.id.orders_bt:
                bundle.putString( "Url",ApiUrls.ORDER_URL+"?uid="+UserManager.getUserId()+"&close=1&index=2");
                ActivityUtils.startActivity(bundle,MyWebView.class);
                break;
            case R.id.we_bt:
                //了解我们
                bundle.putString("Url",ApiUrls.ABOUT_URL+"?uid="+UserManager.getUserId() + "&close=1");
                ActivityUtils.startActivity(bundle,MyWebView.class);
                break;
            case R.id.phont_bt:
                //人工服务
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(dialIntent);
                // All fourteen ids listed in @OnClick have a case, so every bound button reaches
                // one of these branches.
                break;
        }
    }
}
