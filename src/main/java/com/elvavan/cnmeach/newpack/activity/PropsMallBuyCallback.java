package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

class PropsMallBuyCallback implements com.elvavan.cnmeach.newpack.view.PropItemCallback {
    PropsMallBuyCallback(PropsMallMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Tags the item with tabMall so PropsMallHandler opens the buy screen for it.
     */
    public void onItemClick(net.dalrira.WalletInfo obj) {
        Message message = activity.uiHandler.obtainMessage();
        message.arg1 = activity.tabMall;
        message.obj = obj;
        activity.uiHandler.sendMessage(message);
    }

    final PropsMallMainActivity activity;
}
