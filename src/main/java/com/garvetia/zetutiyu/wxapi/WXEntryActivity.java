package com.garvetia.zetutiyu.wxapi;

/**
 * WeChat's entry for answers other than payments (sign-in); handled as WXPayEntryActivity does.
 */
public class WXEntryActivity extends WXPayEntryActivity {
}
