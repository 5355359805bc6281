/*
 * Message handler for the gift screen's loading state. Message 0 shows the loading view, message 1
 * dismisses progress and cancels timeouts, and message 2 only dismisses progress.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class ReceiveCustomGiftHandler extends Handler {
    final ReceiveCustomGiftAcitivty activity;

    ReceiveCustomGiftHandler(ReceiveCustomGiftAcitivty receivecustomgiftacitivty) {
        activity = receivecustomgiftacitivty;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            // The requesting flag lets only the first 0 show loading; nothing here clears it, so
            // later 0 messages are skipped until the activity resets it.
            if (!activity.requesting) {
                activity.requesting = true;
                activity.showLoading();
            }
            break;
        case 1:
            activity.dismissProgress();
            activity.cancelTimeouts();
            break;
        case 2:
            activity.dismissProgress();
        default:
            break;
        }
    }
}
