/*
 * Extends the JPush common service without overriding anything, so all of its behaviour is
 * inherited.
 */
package com.garvetia.zetutiyu.Jpush;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
