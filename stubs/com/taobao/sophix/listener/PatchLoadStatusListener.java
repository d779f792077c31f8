// Stand-in for Sophix's patch-load listener (com.taobao.sophix.listener.PatchLoadStatusListener).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
