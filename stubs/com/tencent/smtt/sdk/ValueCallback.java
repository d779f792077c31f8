// Stand-in for Tencent X5's ValueCallback (com.tencent.smtt.sdk): the same thing as android.webkit.ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
