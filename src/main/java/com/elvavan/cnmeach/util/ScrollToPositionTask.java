/*
 * Jumps the chat scroll view so the child at scrollToIndex sits 80 pixels below the top. A value
 * of -1, or a total of 80 or less, leaves it unscrolled.
 */
package com.elvavan.cnmeach.util;

class ScrollToPositionTask implements Runnable {

    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;

    ScrollToPositionTask(com.elvavan.cnmeach.util.ChatMsgUtil chatmsgutil) {
        chatMsgUtil = chatmsgutil;
    }

    @Override
    public void run() {
        int dist = 0;
        if(chatMsgUtil.scrollToIndex != -1) {
            int totalheight = 0;

            int i = 0;
            while(i < chatMsgUtil.scrollToIndex) {
                // scrollToIndex must not exceed the child count, since getChildAt returns null
                // past the end.
                totalheight += chatMsgUtil.container.getChildAt(i).getMeasuredHeight();
                i++;
            }
            dist = totalheight - 80;
        }
        if(dist > 0) {
            chatMsgUtil.scrollView.scrollTo(0, dist);
        }
    }
}
