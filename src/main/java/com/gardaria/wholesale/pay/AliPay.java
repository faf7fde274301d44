/*
 * Contains PayResult, which splits a raw Alipay result string into its fields and keeps
 * resultStatus and result for the caller to check.
 */
package com.gardaria.wholesale.pay;

import android.text.TextUtils;

/**
 * 支付宝支付
 */
public class AliPay {

    /**
     * 支付宝支付结果: parses the string PayTask.pay returns, which looks like
     * resultStatus={9000};memo={...};result={...}. "9000" means paid, "8000" still being confirmed.
     */
    public static class PayResult {
        private String resultStatus;
        private String result;

        public PayResult(String rawResult) {
            // Null or empty input leaves both fields null.
            if (TextUtils.isEmpty(rawResult)) {
                return;
            }
            for (String resultParam : rawResult.split(";")) {
                // resultStatus must be tested before result, because every resultStatus segment
                // also starts with "result".
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = valueOf(resultParam, "resultStatus");
                } else if (resultParam.startsWith("result")) {
                    result = valueOf(resultParam, "result");
                }
            }
        }

        /**
         * The text between the braces of key={value}.
         */
        private String valueOf(String content, String key) {
            String prefix = key + "={";
            int start = content.indexOf(prefix);
            // Using lastIndexOf lets braces inside the value survive. For example, result={a{b}}
            // gives a{b}.
            int end = content.lastIndexOf("}");
            // If the prefix is missing, or the last '}' comes before the value starts, the result
            // is null. An empty pair such as result={} gives "".
            if (start < 0 || end < start + prefix.length()) {
                return null;
            }
            return content.substring(start + prefix.length(), end);
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getResult() {
            return result;
        }
    }
}
