/*
 * Runnable that jumps the bar's scrollView, without animation, to the row at lastShownPosition,
 * leaving 80 px of the rows above it in view; a position of -1 means no scroll.
 */
package com.elvavan.cnmeach.util;

class ChatBarScrollRunnable implements Runnable {
    final ChatBarMsgUtil bar;

    ChatBarScrollRunnable(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void run() {
        int h = 0;
        if (this.bar.lastShownPosition != -1) {
            // Sum the heights of all rows above the last shown one
            for (int i = 0; i < this.bar.lastShownPosition; i++) {
                h += this.bar.messageContainer.getChildAt(i).getMeasuredHeight();
            }
            // For example, three 200 px rows above it give 600 - 80 = 520. lastShownPosition must
            // not exceed the container's child count, or getChildAt returns null.
            h -= 80;
        }
        if (h > 0) {
            this.bar.scrollView.scrollTo(0, h);
        }
    }
}
