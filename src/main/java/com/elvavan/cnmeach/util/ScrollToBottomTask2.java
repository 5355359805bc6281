/*
 * Scrolls the chat ScrollView to its end, 100 pixels past the computed bottom.
 */
package com.elvavan.cnmeach.util;

class ScrollToBottomTask2 implements Runnable {
    final ChatMessageList owner;

    ScrollToBottomTask2(ChatMessageList chatmessagelist) {
        owner = chatmessagelist;
    }

    @Override
    public void run() {
        // Example: a container of 2000 and a view of 800 give 1300; a non-positive result skips
        // scrolling.
        int i = (owner.container.getMeasuredHeight() - owner.scrollView
                .getHeight()) + 100;
        if (i > 0)
            owner.scrollView.smoothScrollTo(0, i);
    }
}
