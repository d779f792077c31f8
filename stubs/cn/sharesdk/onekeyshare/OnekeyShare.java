// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): no share target exists here, so show() reports on the
// main looper what it was given: complete with the filled parameters when there is a text or URL, else cancel.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    private String title;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        // The context is ignored; OnekeyShare uses it to open its share menu.
        new Handler(Looper.getMainLooper()).post(() -> {
            Platform platform = new Platform();
            Platform.ShareParams params = new Platform.ShareParams();
            if (customizeCallback != null) {
                customizeCallback.onShare(platform, params);
            }
            HashMap<String, Object> result = params.toMap();
            if (title != null) {
                result.put("title", title);
            }
            if (callback == null) {
                return;
            }
            if (result.get("text") != null || result.get("url") != null) {
                callback.onComplete(platform, Platform.ACTION_SHARE, result);
            } else {
                callback.onCancel(platform, Platform.ACTION_SHARE);
            }
        });
    }
}
