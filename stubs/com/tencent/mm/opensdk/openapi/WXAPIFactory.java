// Stand-in for WeChat OpenSDK's WXAPIFactory (com.tencent.mm.opensdk.openapi): billing and sign-in. No WeChat here, so
// sendReq answers a pay or sign-in request as cancelled (-2) the way the SDK answers: it starts
// <package>.wxapi.WXPayEntryActivity (pay) or .wxapi.WXEntryActivity (sign-in) with the answer in the extras, which
// handleIntent decodes. Only a test's own setNextRespForTest call can set another answer.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.atomic.AtomicReference;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "wxapi_resp_type";
    private static final String EXTRA_CODE = "wxapi_resp_errcode";
    private static final String EXTRA_STR = "wxapi_resp_errstr";
    private static final String EXTRA_AUTH_CODE = "wxapi_resp_code";
    private static final AtomicReference<BaseResp> nextResp = new AtomicReference<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here, while the SDK uses it to verify the installed WeChat
        // before talking to it.
        return new Api(context, appId);
    }

    /** For tests only: the answer to the next request sent. */
    public static void setNextRespForTest(BaseResp resp) {
        nextResp.set(resp);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String id) {
            // Only stores the id and checks that it is not empty, while the SDK registers the app
            // with WeChat.
            appId = id;
            return id != null && !id.isEmpty();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            boolean pay = req != null && req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX;
            if (req == null || !pay && req.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
                return false;
            }
            BaseResp given = nextResp.getAndSet(null);
            Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"))
                    .putExtra(EXTRA_TYPE, req.getType())
                    .putExtra(EXTRA_CODE, given != null ? given.errCode : -2)
                    .putExtra(EXTRA_STR, given != null ? given.errStr : "no WeChat service here; not done");
            if (given instanceof SendAuth.Resp) {
                intent.putExtra(EXTRA_AUTH_CODE, ((SendAuth.Resp) given).code);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            int type = intent == null ? 0 : intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp();
            } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                resp = auth;
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_CODE, -1);
            resp.errStr = intent.getStringExtra(EXTRA_STR);
            // Only onResp is ever called here, while the SDK's handleIntent also passes requests
            // from WeChat to onReq.
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
