/*
 * Dispatches messages posted to a BaseActivity's handler. What 0 broadcasts a request to show the
 * service dialog with uiDialogDismiss set to false.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.dalrira.NotifyActions;

class ActivityMessageHandler extends Handler {
    final BaseActivity activity;

    ActivityMessageHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                Intent intent = new Intent(NotifyActions.serviceNeedShowDialog);
                intent.putExtra("uiDialogDismiss", false);
                activity.sendBroadcast(intent);
                break;
            // What 20000 hands a chat room timeout to the activity; any other value does nothing.
            case 20000:
                activity.onChatRoomTimeout();
                break;
        }
    }

}
