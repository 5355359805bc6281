/*
 * Runnable that smooth-scrolls the bar's scrollView to the bottom of messageContainer plus 100 px.
 */
package com.elvavan.cnmeach.util;

class ChatBarScrollDownRunnable implements Runnable {
    final ChatBarMsgUtil bar;

    ChatBarScrollDownRunnable(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void run() {
        // For example, 1500 px of content in a 1000 px view gives 600. Content more than 100 px
        // shorter than the view gives a value that is not positive, and nothing scrolls.
        int h = (this.bar.messageContainer.getMeasuredHeight() - this.bar.scrollView.getHeight()) + 100;
        if (h > 0) {
            this.bar.scrollView.smoothScrollTo(0, h);
        }
    }
}
