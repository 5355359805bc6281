/*
 * Touch listener that dismisses the notice popup on any touch and resets the help icon.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.MotionEvent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class ChatBarTouchHideListener implements View.OnTouchListener {
    final ChatBarActivity activity;

    ChatBarTouchHideListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.noticeWindow != null && activity.noticeWindow.isShowing()) {
            activity.noticeWindow.dismiss();
            activity.helpIcon.setImageResource(R.drawable.chat_down);
        }

        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
