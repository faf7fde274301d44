// Stand-in for the UnionPay payment control SDK (UPPayAssistEx; not served): only the members this
// app calls. No payment control is present, so nothing is started and no result comes back; the
// last transaction handed over is kept, as the control would receive it.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    /** The transaction number (tn) and mode of the last startPay call. */
    public static String lastOrderInfo, lastMode;

    /**
     * @return -1, the SDK's code for "payment control not installed"
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        lastOrderInfo = orderInfo;
        lastMode = mode;
        return -1;
    }
}
