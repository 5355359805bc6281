/*
 * Dialog callback that opens the buy popup and then dismisses the activity's invite dialog, in
 * that order.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class HallMsgRefreshCallback implements SignalListener {
    final HallMsgActivity activity;

    HallMsgRefreshCallback(HallMsgActivity hallmsgactivity) {
        activity = hallmsgactivity;
    }

    @Override
    public void onSignal() {
        activity.showBuyPopup();
        activity.inviteDialog.dismiss();
    }
}
