/*
 * Forwards a clicked wallet item to the activity's delayed handler as a message, with the current
 * page in arg1 and the item in obj, so the handler processes it.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

import com.elvavan.cnmeach.newpack.view.PropItemCallback;

import net.dalrira.WalletInfo;

class AllMallMessageForwarder implements PropItemCallback {
    final AllMallMainActivity activity;

    AllMallMessageForwarder(AllMallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(WalletInfo walletInfo) {
        Message message = activity.delayedHandler.obtainMessage();
        message.arg1 = activity.currentPage;
        message.obj = walletInfo;
        activity.delayedHandler.sendMessage(message);
    }
}
