/*
 * Handler for the title bar activity: a message with what 2 calls App.stopSnapshot, and every
 * other what is ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

class TitleBarMessageHandler extends Handler {
    final TitleBarActivity activity;

    TitleBarMessageHandler(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                App.stopSnapshot();
                break;

            default:
                break;
        }
    }
}
