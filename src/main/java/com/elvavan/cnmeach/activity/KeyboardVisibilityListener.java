/*
 * Infers keyboard visibility from a scroll callback. Each call scrolls the chat to the bottom,
 * then compares the new top offset t with the screen height minus the visible frame's top. It
 * records the keyboard as shown or hidden in ChatMain and posts code 501 or 41 to uiHandler.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Rect;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.OnScrollChangedListener;

/**
 * 键盘显示隐藏的监听器
 */
class KeyboardVisibilityListener implements OnScrollChangedListener {
    final ChatMain chatMain;

    KeyboardVisibilityListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Rect r2 = new Rect();
        this.chatMain.getWindow().getDecorView().getWindowVisibleDisplayFrame(r2);

        int screenHeight = App.screenHeight;
        // For example, screenHeight 1920 and a frame top of 60 give 1860: t equal to 1860 counts
        // as keyboard hidden, and any other t counts as shown.
        int heightDifference = screenHeight - (r2.top);

        ChatMain.scrollToBottom(this.chatMain, false);
        // 高度等于可见区域高度时键盘已收起
        if (t == heightDifference) {
            this.chatMain.keyboardShown = false;
            this.chatMain.setKeyboardShown(false);
            Message msg2 = this.chatMain.uiHandler.obtainMessage();
            msg2.what = 501;
            this.chatMain.uiHandler.sendMessage(msg2);
        } else {
            this.chatMain.keyboardShown = true;
            Message msg2 = this.chatMain.uiHandler.obtainMessage();
            msg2.what = 41;
            this.chatMain.uiHandler.sendMessage(msg2);
            this.chatMain.setKeyboardShown(true);
        }
    }
}
