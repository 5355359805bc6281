package com.elvavan.cnmeach.liaoba;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/**
 * On touch, posts message 43 to collapse the panels and hides the bottom bar.
 */
class ChatBarTouchListener implements View.OnTouchListener {
    final ChatBarActivity activity;

    ChatBarTouchListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Message 43 collapses the panels once it is handled; the bottom bar is hidden at once.
        Message msg = activity.uiHandler.obtainMessage();
        msg.what = 43;
        activity.uiHandler.sendMessage(msg);
        activity.bottomBar.setVisibility(View.GONE);
        // Returns false so the touched view still gets the event.
        return false;
    }
}
