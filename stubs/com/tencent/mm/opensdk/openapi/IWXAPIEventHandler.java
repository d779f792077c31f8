// Stand-in for WeChat OpenSDK's IWXAPIEventHandler (com.tencent.mm.opensdk.openapi): gets what handleIntent decodes.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
