// Stand-in for iFlytek speech (com.iflytek.cloud.SpeechUtility): the SDK set-up; its app id only matters to iFlytek's servers.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility();
        return utility;
    }
}
