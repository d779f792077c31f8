/*
 * Copies three entries of an Alipay result map into fields that callers read through getters.
 */
package com.garvetia.zetutiyu.bean;

import java.util.Map;

/**
 * The result map of an Alipay payment: resultStatus "9000" means paid.
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves every field null, as does any key the map lacks, since Map.get answers
        // null for it.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
