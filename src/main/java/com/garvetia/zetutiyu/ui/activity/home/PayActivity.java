/*
 * Lets the user pick one of two payment methods for the application held in the static
 * applyAddModel, starts the payment with the chosen SDK, and moves the user on when it ends. A
 * pay_bt click stores the 1-based index of the checked row in payType and asks ApplyPresenter to
 * pay. The presenter's callbacks either forward an order id back to applyAdd or, in PaySuccess,
 * hand the returned parameters to WeChat (payType "1") or Alipay (any other value). Alipay results
 * come back through payHandler and WeChat results through onWXPayResp. Both paths either show
 * payPopup or open the order web page and close the application screens. setApplyAddModel must run
 * before this activity is created.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.AliPayResult;
import com.garvetia.zetutiyu.bean.PayBean;
import com.garvetia.zetutiyu.bean.PayItem;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.bean.WxPayResponse;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.event.WxPayEvent;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.contract.ApplyPay;
import com.garvetia.zetutiyu.presenter.ApplyPresenter;
import com.garvetia.zetutiyu.mvp.model.ApplyInfo;
import com.garvetia.zetutiyu.popup.PayPopup;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity implements ApplyPay.View2 {
    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.pay_bt)
    Button payBt;
    @BindView(R.id.pay_rl)
    RecyclerView payRl;
    FastItemAdapter<PayItem> adapter;
    /**
     * Holds the two payment rows; their order fixes payType, so row 0 maps to "1" and row 1 maps
     * to "2".
     */
    List<PayItem> payItems =new ArrayList<>();
    PayPopup payPopup;
    /**
     * The set_bt button inside payPopup, wired in initViewAndData.
     */
    TextView setBtn;
    private static final int MSG_PAY_RESULT = 1;
    ApplyPresenter presenter;
    private PayReq payReq;
    private IWXAPI wxApi;
    /**
     * Set only by a pay click; PaySuccess and AppplyAddSuccess read whichever value that click
     * left here.
     */
    String payType;

    /**
     * Static, so it is shared by every PayActivity instance and outlives them; it is filled from
     * outside through setApplyAddModel.
     */
    private static ApplyInfo applyAddModel;
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // 支付宝返回此次支付结果
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the popup stays up until its set_bt is pressed.
                        payPopup.showPopupWindow();
                    } else {
                        // Any other status opens the order page with index=0, e.g. ORDER_URL +
                        // "?uid=42&close=1&index=0" for user 42. It then closes ApplyAddActivity,
                        // ApplyDetailsActivity, ApplyActivity and this screen, so going back does
                        // not return into the application flow.
                        Bundle bundle=new Bundle();
                        bundle.putString("Url",ApiUrls.ORDER_URL+"?uid="+ UserManager.getUserId()+"&close=1&index=0");
                        ActivityUtils.startActivity(bundle, MyWebView.class);
                        ActivityUtils.finishActivity(ApplyAddActivity.class);
                        ActivityUtils.finishActivity(ApplyDetailsActivity.class);
                        ActivityUtils.finishActivity(ApplyActivity.class);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     *
     * @param payInfo
     */
    private void startAliPay(final String payInfo) {
        // payV2 runs on a new worker thread and its result is posted to payHandler rather than
        // used here, because the code that follows touches the UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param response
     */
    private void startWxPay(WxPayResponse response) {
        String appId = AppConfig.WECHAT_APP_ID;
        // An empty configured app id makes the method return silently, leaving the pay screen as
        // it was.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = response.getPartnerid();
        payReq.prepayId = response.getPrepayid();
        payReq.nonceStr = response.getNoncestr();
        // The numeric timestamp from the response is turned into the string form that PayReq
        // holds.
        payReq.timeStamp = String.valueOf(response.getTimestamp());
        payReq.packageValue = response.getPackageX();
        payReq.sign = response.getSign();
        // The app id is registered with the API object before the request is sent; this screen
        // reacts to the outcome in onWXPayResp.
        wxApi.registerApp(appId);
        wxApi.sendReq(payReq);
    }

    /**
     * Must be called before the activity starts, because initViewAndData reads getDressSize from
     * this model and the pay click later writes into the same object.
     */
    public static void setApplyAddModel(ApplyInfo applyInfo) {
        applyAddModel = applyInfo;
    }



    @Override
    public void AppplyAddSuccess(String orderId) {
        presenter.applyAdd(payType,orderId);
    }

    @Override
    public void PaySuccess(PayBean codeBean) {
        // With payType "1" the JSON in getThirdPayParams is parsed into a WxPayResponse. With any
        // other value the same string goes unchanged to Alipay as its order info.
        if (payType.equals("1")){
            // Writes "2" into the shared AppConfig.CACHED_CODE before the WeChat hand-off; the
            // Alipay branch leaves it unchanged.
            AppConfig.CACHED_CODE="2";
            WxPayResponse mWxPayResponse=GsonUtils.fromJson(codeBean.getThirdPayParams(), WxPayResponse.class);
            startWxPay(mWxPayResponse);
        }else {
            startAliPay(codeBean.getThirdPayParams());
        }
    }
    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(-1);
        titleTv.setText("选择支付方式");
        titleTv.setTextColor(0xff000000);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Glide.with(this)
                .load(R.mipmap.finish_icon).into(backBt);
        titleRl.setBackgroundResource(R.color.white);
        // The presenter is created and passed to initPresenters before any click can call pay or
        // applyAdd on it.
        presenter=new ApplyPresenter();
        initPresenters(presenter);
        // Needs applyAddModel to be set already; its getDressSize value fills the pay_bt_tv format
        // string.
        payBt.setText(getString(R.string.pay_bt_tv,applyAddModel.getDressSize()));
        adapter=new FastItemAdapter<>();
        // The first row starts checked, so a pay click finds a selection. Only this row receives
        // the adapter and RecyclerView references.
        PayItem payItem=new PayItem();
        payItem.setRbflag(true);
        payItem.setPayitem(adapter);
        payItem.setRecyclerView(payRl);
        PayItem payItem2=new PayItem();
        payItem2.setRbflag(false);
        payItems.add(payItem);
        payItems.add(payItem2);
        adapter.add(payItems);
        payRl.setAdapter(adapter);
        payRl.setLayoutManager(new LinearLayoutManager(this));
        payPopup=new PayPopup(this);
        // Taps outside the popup and the back key are turned off, so set_bt is the exit this code
        // wires up.
        payPopup.setOutSideDismiss(false);
        payPopup.setBackPressEnable(false);
        setBtn = payPopup.getContentView().findViewById(R.id.set_bt);
        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order page with index=1 and closes the same three application
                // activities as the failure path. It dismisses the popup before finishing.
                Bundle bundle=new Bundle();
                bundle.putString("Url",ApiUrls.ORDER_URL+"?uid="+ UserManager.getUserId()+"&close=1&index=1");
                ActivityUtils.startActivity(bundle, MyWebView.class);
                ActivityUtils.finishActivity(ApplyAddActivity.class);
                ActivityUtils.finishActivity(ApplyDetailsActivity.class);
                ActivityUtils.finishActivity(ApplyActivity.class);
                payPopup.dismiss();
                finish();
            }
        });
    }

    @OnClick({R.id.back_bt, R.id.pay_bt, R.id.right_icon_bt, R.id.right_text_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            // The two right-side title buttons are bound but do nothing here.
            case R.id.right_icon_bt:
                break;
            case R.id.right_text_bt:
                break;
            case R.id.pay_bt:
                // Takes the first checked row; with the second row checked, i=1 gives payType "2"
                // and the Alipay path in PaySuccess. The 1-based index is also written into the
                // model through setSex before presenter.pay sends it. If no row is checked,
                // nothing is sent and payType keeps its old value.
                for (int i = 0; i < payItems.size(); i++) {
                    if (payItems.get(i).isRbflag()){
                        applyAddModel.setSex(""+(i+1));
                        payType=""+(i+1);
                        presenter.pay(applyAddModel);
                        break;
                    }
                }
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResp(WxPayEvent event){
        if (event != null && event.getResp()!=null){
            // errCode 0 shows the popup, as Alipay's 9000 does. -2 takes the same index=0
            // order-page route as a failed Alipay result. Any other code leaves the screen
            // unchanged.
            switch (event.getResp().errCode) {
                case 0:
                    payPopup.showPopupWindow();
                    break;
                case -2:
                    Bundle bundle=new Bundle();
                    bundle.putString("Url",ApiUrls.ORDER_URL+"?uid="+ UserManager.getUserId()+"&close=1&index=0");
                    ActivityUtils.startActivity(bundle, MyWebView.class);
                    ActivityUtils.finishActivity(ApplyAddActivity.class);
                    ActivityUtils.finishActivity(ApplyDetailsActivity.class);
                    ActivityUtils.finishActivity(ApplyActivity.class);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected boolean useEvent() {
        return true;
    }
}
