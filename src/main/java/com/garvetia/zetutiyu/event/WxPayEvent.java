/*
 * Adds nothing to PayResultEvent but its own type, which lets a subscriber listen for this source
 * alone.
 */
package com.garvetia.zetutiyu.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The WeChat payment answer as WXPayEntryActivity posts it; being a PayResultEvent, it reaches
 * the subscribers of both.
 */
public class WxPayEvent extends PayResultEvent {

    public WxPayEvent(BaseResp resp) {
        super(resp);
    }
}
