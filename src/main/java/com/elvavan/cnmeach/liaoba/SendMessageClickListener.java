/*
 * Click listener that sets the activity's isActive to false, posts a message with what set to 41
 * to handler14 and calls updateInputState with true.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Message;
import android.view.View;

class SendMessageClickListener implements View.OnClickListener {

    final ChatBarActivity activity;

    SendMessageClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isActive = false;
        // obtainMessage takes a Message from the pool with its target already set to handler14.
        Message message = activity.handler14.obtainMessage();
        message.what = 41;
        activity.handler14.sendMessage(message);
        activity.updateInputState(true);
    }

}
