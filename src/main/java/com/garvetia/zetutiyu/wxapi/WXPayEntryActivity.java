/*
 * Receives result intents from the WeChat SDK. Both onCreate and onNewIntent hand the intent to
 * the shared MyApp.mWxApi, which calls back onResp or onReq on this handler. onResp forwards the
 * response over the default EventBus and then finishes.
 */
package com.garvetia.zetutiyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvetia.zetutiyu.MyApp;
import com.garvetia.zetutiyu.event.WxPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer comes to this screen: a payment answer is posted as WxPayEvent, a sign-in
 * answer as it is; then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just handled when the activity is reused.
        setIntent(intent);
        MyApp.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Posted unwrapped, so subscribers receive the SendAuth.Resp under its own type.
            EventBus.getDefault().post(resp);
        } else {
            EventBus.getDefault().post(new WxPayEvent(resp));
        }
        finish();
    }
}
