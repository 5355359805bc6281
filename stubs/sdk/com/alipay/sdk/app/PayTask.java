// Stand-in for the Alipay SDK's PayTask.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask. Alipay payment is a service that is not rebuilt: pay()
 * answers unpaid, with the result string of a payment the user cancelled
 * (resultStatus={6001};memo={...};result={}). Only a test may choose another result status, through
 * setResultStatusForTest; whatever it answers, the app still asks its server whether the order was
 * paid.
 */
public class PayTask {
    private static final String UNPAID = "6001";
    private static volatile String resultStatus = UNPAID;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo) {
        String status = resultStatus;
        String memo = UNPAID.equals(status) ? "cancelled" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }

    /** For tests only: the resultStatus that pay() answers from now on (null restores unpaid). */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? UNPAID : status;
    }
}
