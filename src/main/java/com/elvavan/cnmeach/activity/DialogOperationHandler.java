/*
 * Maps message codes to actions on the dialog activity. 0 triggers a countdown tick with empty
 * text, 2 closes with result 103 and 3 closes with 101. Any other what value is ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class DialogOperationHandler extends Handler {

    final DialogOperationActivity activity;

    DialogOperationHandler(DialogOperationActivity dialogoperationactivity) {
        activity = dialogoperationactivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.onCountdownTick("");
                break;
            case 2:
                activity.closeWithResult(103);
                break;
            case 3:
                activity.closeWithResult(101);
                break;
        }
    }
}
