/*
 * Holds the child views of one GetAccountPagerAdapter page so that a reused view can be refilled
 * without searching its layout again.
 */
package com.elvavan.cnmeach.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

class GetAccountPagerHolder {
    final GetAccountActivity activity;
    LinearLayout parentsBg;
    ImageView itemImage;
    ImageView txtImage;

    GetAccountPagerHolder(GetAccountActivity getaccountactivity) {
        activity = getaccountactivity;
    }
}
