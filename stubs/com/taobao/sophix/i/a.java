// Stand-in for Sophix's patch-load listener (com.taobao.sophix, shortened i.a).
package com.taobao.sophix.i;

public interface a {
    void a(int mode, int code, String info, int handlePatchVersion);
}
