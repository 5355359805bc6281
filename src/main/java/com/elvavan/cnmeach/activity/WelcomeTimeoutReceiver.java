/*
 * For any broadcast it receives, drops messages with what 1 still queued on the welcome activity's
 * delayHandler, so that pending delayed step never fires.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WelcomeTimeoutReceiver extends BroadcastReceiver {

    final WelcomeActivity activity;

    WelcomeTimeoutReceiver(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        this.activity.delayHandler.removeMessages(1);
    }
}
