/*
 * Handler that closes ProtectorListActivity when a message with what 0 arrives; every other what
 * value is ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class ProtectorListHandler extends Handler {

    final ProtectorListActivity activity;

    ProtectorListHandler(ProtectorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 0:
                activity.finish();
                break;
        }

    }
}
