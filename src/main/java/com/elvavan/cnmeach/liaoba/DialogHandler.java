/*
 * Chooses between the two popups by arg1. A value of 2 dismisses a showing input popup and shows
 * the skill popup, vertically centred at the services button, if it is not already showing. A
 * value of 3 dismisses whichever popups exist, and all other values are ignored.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

/**
 * Shows or hides the input and skill popups depending on arg1.
 */
class DialogHandler extends Handler {
    final ChatBarActivity activity;

    DialogHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 2) {
            if (activity.inputPopup != null && activity.inputPopup.isShowing()) {
                activity.inputPopup.dismiss();
            }
            // The isShowing check keeps the skill popup from being shown a second time.
            if (activity.skillPopup != null && !activity.skillPopup.isShowing()) {
                activity.skillPopup.showAtLocation(activity.servicesButton, Gravity.CENTER_VERTICAL, 0, 0);
            }
        } else if (msg.arg1 == 3) {
            if (activity.inputPopup != null) {
                activity.inputPopup.dismiss();
            }
            if (activity.skillPopup != null) {
                activity.skillPopup.dismiss();
            }
        }
    }
}
