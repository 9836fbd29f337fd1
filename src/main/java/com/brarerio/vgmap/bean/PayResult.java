/*
 * Wraps a raw payment result map, copying two of its keys into read-only fields.
 */
package com.brarerio.vgmap.bean;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回结果的解析，resultStatus 为 "9000" 表示支付成功
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            // A null map leaves both fields null instead of throwing, and a missing key also gives
            // null, so compare getResultStatus with "9000" in a null-safe way.
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
