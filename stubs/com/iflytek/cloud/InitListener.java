// Stand-in for iFlytek speech (com.iflytek.cloud.InitListener): told when the synthesizer is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
