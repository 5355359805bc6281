/*
 * Handles the image result broadcast. It hides the loading view, stores the sFileid extra as
 * picUrl, and immediately sends the love message with the current text and that picture.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EditLoveMsgImageReceiver extends BroadcastReceiver {

    final EditLoveMsgActivity activity;

    EditLoveMsgImageReceiver(EditLoveMsgActivity editlovemsgactivity) {
        activity = editlovemsgactivity;
    }

    public void onReceive(Context context, Intent intent) {
        activity.hideLoading();
        // The path and lFileid extras are read but their values are not kept.
        intent.getStringExtra("path");
        intent.getStringExtra("lFileid");
        String s2 = intent.getStringExtra("sFileid");
        activity.picUrl = s2;
        activity.sendLoveMsg(activity.contentEditText.getText().toString(), activity.picUrl);
    }
}
