// Stand-in for the UnionPay UPPay plugin SDK's UPPayAssistEx.
package com.unionpay;

import android.app.Activity;

/**
 * Stand-in for the UnionPay UPPay plugin SDK's UPPayAssistEx. UnionPay payment is a service that
 * is not rebuilt: the payment plugin is not installed here, so startPay answers PLUGIN_NOT_FOUND
 * (-1) and nothing is paid.
 */
public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
