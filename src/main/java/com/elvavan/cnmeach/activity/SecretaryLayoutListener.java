/*
 * Reacts to size changes of a secretary screen view. It scrolls the chat to the bottom and, when
 * the view height differs from the visible window height, posts message 41.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Rect;
import android.os.Message;
import android.view.Window;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.SizeChangedListener;

class SecretaryLayoutListener implements SizeChangedListener {
    final SecretaryActivity activity;

    SecretaryLayoutListener(SecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Rect r = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        // Visible height is the screen height minus the top of the visible frame, e.g. 1920 minus
        // 50 gives 1870. Any view height other than this is taken as the keyboard showing.
        int visibleDisplayHeight = App.screenHeight - r.top;
        activity.chatAdapter.scrollToBottomDelayed();
        if (h != visibleDisplayHeight) {
            Message msg = activity.handler6.obtainMessage();
            // keyboard shown: show the input bar state
            msg.what = 41;
            activity.handler6.sendMessage(msg);
        }
    }
}
