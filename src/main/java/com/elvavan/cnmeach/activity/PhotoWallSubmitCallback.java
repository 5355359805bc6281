/*
 * Signal listener that asks ShowRoomManager to buy a picture turn for the activity's roomId; it
 * does so only when App.checkNetAndLogin passes and roomId is non-empty, and otherwise the signal
 * is dropped.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class PhotoWallSubmitCallback implements SignalListener {
    final ShowSetPhotosWallActivity activity;

    PhotoWallSubmitCallback(ShowSetPhotosWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        if(App.checkNetAndLogin() && !TextUtils.isEmpty(this.activity.roomId)){
            ShowRoomManager.getInstance().buyPicTurn(this.activity.roomId);
        }
    }
}
