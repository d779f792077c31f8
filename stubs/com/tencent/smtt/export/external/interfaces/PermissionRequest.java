// Stand-in for Tencent X5's PermissionRequest (com.tencent.smtt.export.external.interfaces): a web page's permission request.
package com.tencent.smtt.export.external.interfaces;

public abstract class PermissionRequest {
    public abstract String[] getResources();

    public abstract void grant(String[] resources);

    public abstract void deny();
}
