/*
 * On each scroll change, compares the reported y with the height from the visible window frame's
 * top to the screen bottom to tell two input states apart. It updates isInputBlocked, notifies the
 * activity and posts 501 or 41 to mainHandler.
 */
package com.elvavan.cnmeach.liaoba;

import android.graphics.Rect;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.OnScrollChangedListener;

// Detects keyboard show/hide via scroll-offset and updates ChatBarActivity input state.
class ChatBarLayoutListener implements OnScrollChangedListener {
    final ChatBarActivity activity;

    ChatBarLayoutListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = App.screenHeight;
        // For example, with screenHeight 1920 and a frame top of 72, l is 1848, and only y equal
        // to 1848 counts as the unblocked state.
        int l = screenHeight - r.top;
        activity.msgUtil.onLayoutChanged();
        if (y == l) {
            activity.isInputBlocked = false;
            ChatBarActivity.onKeyboardStateChanged(activity, false);
            Message message = activity.mainHandler.obtainMessage();
            message.what = 501;
            activity.mainHandler.sendMessage(message);
        } else {
            activity.isInputBlocked = true;
            Message message = activity.mainHandler.obtainMessage();
            message.what = 41;
            activity.mainHandler.sendMessage(message);
            ChatBarActivity.onKeyboardStateChanged(activity, true);
        }
    }

}
