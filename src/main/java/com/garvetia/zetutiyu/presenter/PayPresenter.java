/*
 * Starts a payment from a server response and reports the outcome to the view. dispatch picks the
 * route by action type. Type 2 hands a pay string to PayTask on a worker thread, and the result
 * comes back through handler. Type 1 parses JSON into a PayReq sent through IWXAPI, and the result
 * arrives later as a PayResultEvent on EventBus. Both routes end in onActionSuccess on success or
 * onActionComplete on a reported failure. The constructor registers with EventBus and detachView
 * unregisters, and after detach, results are dropped because mRootView is null.
 */
package com.garvetia.zetutiyu.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvetia.zetutiyu.base.BasePresenter;
import com.garvetia.zetutiyu.base.BaseResponse;
import com.garvetia.zetutiyu.bean.AliPayResult;
import com.garvetia.zetutiyu.bean.WxPayResponse;
import com.garvetia.zetutiyu.event.PayResultEvent;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.contract.ActionFeedback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Type;
import java.util.Map;

public class PayPresenter extends BasePresenter<ActionFeedback.View2> implements ActionFeedback.Presenter {

    /**
     * Message code that handler matches to recognise a PayTask result.
     */
    private static final int MSG_PAY_RESULT = 1;

    /**
     * Held for the presenter's lifetime; used to build PayTask and the IWXAPI instance.
     */
    private Activity activity;
    private IWXAPI wxApi;
    private PayReq payReq;

    public PayPresenter(Activity activity) {
        this.activity = activity;

        EventBus.getDefault().register(this);
    }

    /**
     * payV2 blocks until the payment finishes, so it runs on a new thread. Its result map is
     * posted to handler rather than used here, so the view is called back on handler's thread.
     */
    private void startAliPay(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);

                    aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else {
                        // Any status other than success ends the flow with onActionComplete. The
                        // null check skips the call if the view was detached during payment.
                        if (mRootView != null) {
                            mRootView.onActionComplete();
                        }
                    }
                    break;
                }
            }
        }
    };

    // 启动微信支付
    private void startWxPay(WxPayResponse payResult) {
        // An empty configured app id makes the method return before any request, with no callback
        // to the view.
        String appId = AppConfig.WECHAT_APP_ID;
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(activity, appId);
        payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = payResult.getPartnerid();
        payReq.prepayId = payResult.getPrepayid();
        payReq.nonceStr = payResult.getNoncestr();
        // PayReq fields are strings, so the timestamp is converted to its decimal text.
        payReq.timeStamp = String.valueOf(payResult.getTimestamp());
        payReq.packageValue = payResult.getPackageX();
        payReq.sign = payResult.getSign();
        // registerApp runs before sendReq with the same app id. The payment result comes back only
        // through onWxPayEvent.
        wxApi.registerApp(appId);
        wxApi.sendReq(payReq);
    }

    // 通知支付成功
    private void onPaySuccess() {
        if (mRootView != null) {
            mRootView.onActionSuccess();
        }
    }

    @Override
    public void dispatch(int actionType, Object actionObject) {
        switch (actionType) {
            case 2: { // 支付宝支付
                // A non-String action object is ignored without any feedback.
                if (actionObject instanceof String) {
                    String payResultJson = (String) actionObject;
                    startAliPay(payResultJson);
                }
                break;
            }
            case 1: { // 微信支付
                // If the check on "com.tencent.mm" fails, ToastUtils.showShort gets 没有安装微信 and no payment request
                // is made.
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    // The TypeToken keeps the generic argument, so Gson builds a WxPayResponse for
                    // data. A null result from fromJson leads to the parameter-error toast
                    // instead.
                    Type type = new TypeToken<BaseResponse<WxPayResponse>>() {}.getType();
                    BaseResponse response = new Gson().fromJson((String) actionObject, type);
                    if (response != null) {
                        WxPayResponse payResult = (WxPayResponse) response.getData();
                        startWxPay(payResult);
                    } else {
                        ToastUtils.showShort("支付参数异常");
                    }
                } else {
                    ToastUtils.showShort("没有安装微信");
                }
                break;
            }
        }
    }

    // 微信支付结果通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(PayResultEvent payResultEvent) {
        // Events with no response object are ignored.
        if (payResultEvent == null || payResultEvent.getResp() == null) return;
        // 获取支付结果
        int result = payResultEvent.getResp().errCode;
        switch (result) {
            case 0: // 支付成功
            {
                onPaySuccess();
                break;
            }
            // -1 ends the flow with onActionComplete. Every other code falls to default, and the
            // view gets no callback.
            case -1:
            {
                if (mRootView != null) {
                    mRootView.onActionComplete();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pairs with the register call in the constructor; without it, EventBus would keep
        // delivering pay events to this presenter.
        EventBus.getDefault().unregister(this);

        // Cleared so that late results from handler or onWxPayEvent see null and skip the view.
        mRootView = null;
    }
}
