/*
 * Turns messages into calls on the dating profile activity: what 1 stops playback through
 * onPlayStop and what 2 registers the action receiver, while other codes are ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class DatingProfileHandler extends Handler {

    final DatingProfileActivity datingActivity;

    DatingProfileHandler(DatingProfileActivity activity) {
        // The no-argument Handler constructor binds to the looper of the constructing thread, so
        // this object must be created on a thread that has one, such as the main thread.
        super();
        datingActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                datingActivity.onPlayStop();
                break;
            case 2:
                datingActivity.registerActionReceiver();
                break;
        }
    }
}
