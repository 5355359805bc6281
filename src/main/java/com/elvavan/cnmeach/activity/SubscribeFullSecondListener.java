/*
 * SignalListener for a NewCustomDialog shown from NewFriendInfo: on a signal it starts the
 * subscribe-prop purchase through PropsBuyUtils for the activity and then dismisses the dialog,
 * the same two steps as the click-based confirm listener.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.NewCustomDialog;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;

class SubscribeFullSecondListener implements SignalListener {
    final NewFriendInfo activity;
    final NewCustomDialog dialog;

    SubscribeFullSecondListener(NewFriendInfo newFriendInfo, NewCustomDialog customDialog) {
        this.activity = newFriendInfo;
        this.dialog = customDialog;
    }

    @Override
    public void onSignal() {
        PropsBuyUtils.startSubscribeProp(this.activity);
        this.dialog.dismiss();
    }
}
