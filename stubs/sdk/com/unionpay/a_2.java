// Stand-in for the UnionPay UPPay plugin SDK's plugin installer (obfuscated com.unionpay.a).
package com.unionpay;

import android.app.Activity;

/**
 * Stand-in for the UnionPay UPPay plugin SDK's plugin installer (obfuscated com.unionpay.a):
 * a(Activity) installs the payment plugin. There is no plugin to install here, so nothing happens.
 */
public class a_2 {
    public static void a(Activity activity) {
    }
}
