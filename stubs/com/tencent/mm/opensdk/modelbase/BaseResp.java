// Stand-in for WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk.modelbase): the answer to a request (0 ok, -1 failed, -2 cancelled).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
