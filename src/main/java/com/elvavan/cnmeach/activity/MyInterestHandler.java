/*
 * Handler bound to the interest screen whose handleMessage is empty, so any message sent to it is
 * dropped.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class MyInterestHandler extends Handler {
    final MyInterestActivity activity;

    MyInterestHandler(MyInterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
    }
}
