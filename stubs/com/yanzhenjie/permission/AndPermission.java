// Stand-in for AndPermission (com.yanzhenjie.permission): the published entry names on b.
package com.yanzhenjie.permission;

import android.content.Context;

import java.util.List;

public class AndPermission extends b {

    public static Request with(Context context) {
        return new Request(context);
    }

    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        return alwaysDenied(context, permissions);
    }
}
