/*
 * Smooth-scrolls the chat to the container height minus the view height plus 100 px, so 1500 and
 * 1000 give 600; a result of zero or less skips the scroll.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

class ScrollToBottomTask implements Runnable {
    final ChatListView2 chatList;

    ScrollToBottomTask(ChatListView2 chatListView2) {
        this.chatList = chatListView2;
    }

    @Override
    public void run() {
        int offsety = this.chatList.container.getMeasuredHeight() - this.chatList.scrollView.getHeight() + 100;
        if (offsety > 0) {
            this.chatList.scrollView.smoothScrollTo(0, offsety);
        }
    }
}
