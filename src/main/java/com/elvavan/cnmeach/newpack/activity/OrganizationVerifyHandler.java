/*
 * Sets the invite label from the message code. Codes 0, 1 and 2 pick that entry of methods, and
 * any other code sets empty text.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class OrganizationVerifyHandler extends Handler {
    final OrganizationCreateActivity activity;

    OrganizationVerifyHandler(OrganizationCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String text = "";
        switch (msg.what) {
            case 0:
                text = activity.methods[0];
                break;
            case 1:
                text = activity.methods[1];
                break;
            case 2:
                text = activity.methods[2];
                break;
            default:
                break;
        }
        activity.toInvite.setText(text);
    }
}
