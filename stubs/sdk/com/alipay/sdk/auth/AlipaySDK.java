// Stand-in for the Alipay SDK's AlipaySDK.auth.
package com.alipay.sdk.auth;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's AlipaySDK.auth: opens Alipay's authorization page. That service is
 * not rebuilt: nothing is opened and nothing is authorized.
 */
public final class AlipaySDK {
    private AlipaySDK() {
    }

    public static void auth(Activity activity, APAuthInfo info) {
    }
}
