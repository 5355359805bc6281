package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;

/**
 * SignalListener form of the subscribe-prop handlers: starts the flow from the screen, then
 * dismisses the dialog.
 */
class ActionCloseCallback implements SignalListener {
    final NewFriendInfo activity;
    final CustomDialog dialog;

    ActionCloseCallback(NewFriendInfo newFriendInfo, CustomDialog customDialog) {
        this.activity = newFriendInfo;
        this.dialog = customDialog;
    }

    @Override
    public void onSignal() {
        PropsBuyUtils.startSubscribeProp(this.activity);
        this.dialog.dismiss();
    }
}
