/*
 * Handler for the rank activity whose handleMessage is empty, so any message sent to it is dropped
 * without effect.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class EmptyHandler extends Handler {
    final GlobalRankActivity activity;

    EmptyHandler(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
    }
}
