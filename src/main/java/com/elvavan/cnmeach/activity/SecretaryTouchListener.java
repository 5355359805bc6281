/*
 * On any touch of the view, posts message 43 to handler6 and hides the outside-click layer. It
 * returns false so the touch still reaches the view's normal handling.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class SecretaryTouchListener implements View.OnTouchListener {
    final SecretaryActivity activity;

    SecretaryTouchListener(SecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Message msg = activity.handler6.obtainMessage();
        // hide the panel and keyboard
        msg.what = 43;
        activity.handler6.sendMessage(msg);
        activity.outClickLayout.setVisibility(View.GONE);
        return false;
    }
}
