/*
 * Jumps the chat so the bubble at index selectedPosition sits 80 px below the top, by adding up
 * the measured heights of the bubbles before it and subtracting 80. Three 100 px bubbles give 220;
 * -1, or a result of zero or less, leaves the scroll where it is.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

class ScrollToPositionTask implements Runnable {
    final ChatListView2 chatList;

    ScrollToPositionTask(ChatListView2 chatListView2) {
        this.chatList = chatListView2;
    }

    @Override
    public void run() {
        int offsety = 0;
        if (this.chatList.selectedPosition != -1) {
            offsety = 0;
            for (int i = 0; i < this.chatList.selectedPosition; i++) {
                offsety += this.chatList.container.getChildAt(i).getMeasuredHeight();
            }
            offsety -= 80;
        }
        if (offsety > 0) {
            this.chatList.scrollView.scrollTo(0, offsety);
        }
    }
}
