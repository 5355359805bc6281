/*
 * Opens PropsBuyPropActivity with a WalletInfo built from three fixed strings and passed under the
 * "prop" extra.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.activity.PropsBuyPropActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

import net.dalrira.WalletInfo;

class BuyVipPropCallback implements SignalListener {
    private final SendHongBaoActivity activity;

    BuyVipPropCallback(SendHongBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        // A fresh WalletInfo with the same constant values is built on every signal, so repeated
        // signals start identical purchase screens.
        WalletInfo winfo = new WalletInfo();
        winfo.setHolderName("VIP3");
        winfo.setBankCardNo("VIP_VIP3");
        winfo.setPhone("d7bbd9dc-7f44-4cc1-c693-5ee208c691d7");

        Intent intent = new Intent(
                activity, PropsBuyPropActivity.class);
        intent.putExtra("prop", winfo);
        activity.startActivity(intent);
    }
}
