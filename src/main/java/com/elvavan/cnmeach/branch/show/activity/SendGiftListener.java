/*
 * On a signal, sends the selected gift through ShowRoomManager.modifyRoomTag, but only when the
 * user is logged in and the show connection is up.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class SendGiftListener implements SignalListener {
    final LooveeShowTimeActivity activity;

    SendGiftListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public void onSignal() {
        if (App.checkLogin()
                && ShowConnectionManager.getInstance()
                .isConnected()) {
            if (!TextUtils.isEmpty(activity.selectedGift)) {
                // pendingGift is set before the request goes out. An empty or null selectedGift
                // skips both the flag and the request.
                activity.pendingGift = true;
                ShowRoomManager.getInstance().modifyRoomTag(
                        activity.selectedGift);
            }
        }
    }
}
