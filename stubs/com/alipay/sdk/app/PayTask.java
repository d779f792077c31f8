// Stand-in for Alipay (com.alipay.sdk.app.PayTask): billing. No payment service here, so payV2 answers unpaid
// (resultStatus 6001, cancelled); only a test's own setNextResultForTest call can set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {
    private static final AtomicReference<Map<String, String>> nextResult = new AtomicReference<>();
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer of the next payV2 call. */
    public static void setNextResultForTest(Map<String, String> result) {
        nextResult.set(result);
    }

    /**
     * Returns at once, ignoring the activity and showPayLoading; Alipay's payV2 blocks while
     * paying, so it runs off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> given = nextResult.getAndSet(null);
        if (given != null) {
            return new HashMap<>(given);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", orderInfo == null || orderInfo.isEmpty()
                ? "no order given" : "no Alipay payment service here; order not paid");
        return result;
    }
}
