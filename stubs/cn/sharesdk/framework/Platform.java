// Stand-in for ShareSDK's Platform (cn.sharesdk.framework.Platform): a share target and the share parameters.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Concrete here; ShareSDK's Platform is abstract, with one subclass per share target.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setText(String text) {
            params.put("text", text);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }
}
