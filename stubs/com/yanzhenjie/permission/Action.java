// Stand-in for AndPermission (com.yanzhenjie.permission.Action): the granted/denied callback.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
