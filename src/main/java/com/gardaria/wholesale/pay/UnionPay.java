/*
 * Wraps the UnionPay SDK's start call. doStartUnionPay must be instantiated, and its one method
 * passes the activity, the transaction number and the mode straight to UPPayAssistEx.startPay.
 */
package com.gardaria.wholesale.pay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/**
 * 银联支付
 */
public class UnionPay {

    /**
     * Starts the UnionPay payment control for a transaction number (tn) from the server. mode
     * "00" is the production environment, "01" the test one. The control answers in the
     * activity's onActivityResult with a "pay_result" extra: success, fail or cancel.
     */
    public static class doStartUnionPay {
        public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
            UPPayAssistEx.startPay(activity, null, null, tn, mode);
        }
    }
}
