/*
 * Wraps a WeChat SDK response so it can be posted as an event; read getResp().errCode for the
 * outcome.
 */
package com.garvetia.zetutiyu.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The answer of a WeChat payment: errCode 0 paid, -1 failed, -2 cancelled.
 */
public class PayResultEvent {

    private final BaseResp resp;

    public PayResultEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
