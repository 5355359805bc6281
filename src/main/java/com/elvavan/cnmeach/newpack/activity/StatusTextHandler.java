package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Shows roleMethods entry 0, 1 or 2 according to the message what. Any other value sets inviteText
 * to an empty string.
 */
class StatusTextHandler extends Handler {
    final OrganizationCreateActivity activity;

    StatusTextHandler(OrganizationCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String text = "";
        switch (msg.what) {
            case 0:
                text = activity.roleMethods[0];
                break;
            case 1:
                text = activity.roleMethods[1];
                break;
            case 2:
                text = activity.roleMethods[2];
                break;
            default:
                break;
        }
        activity.inviteText.setText(text);
    }
}
