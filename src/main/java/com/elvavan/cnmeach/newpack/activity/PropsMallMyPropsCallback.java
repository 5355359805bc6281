package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

class PropsMallMyPropsCallback implements com.elvavan.cnmeach.newpack.view.PropItemCallback {
    PropsMallMyPropsCallback(PropsMallMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Tags the item with tabMyProps so PropsMallHandler opens the My Props detail screen.
     */
    public void onItemClick(net.dalrira.WalletInfo obj) {
        Message message = activity.uiHandler.obtainMessage();
        message.arg1 = activity.tabMyProps;
        message.obj = obj;
        activity.uiHandler.sendMessage(message);
    }

    final PropsMallMainActivity activity;
}
