/*
 * Smooth-scrolls the chat view toward its end. Content 1500 pixels tall in an 800-pixel view gives
 * 1500-800+100 = 800, while content of 700 pixels or less gives no scroll.
 */
package com.elvavan.cnmeach.util;

class ScrollToBottomTask implements Runnable {

    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;

    ScrollToBottomTask(com.elvavan.cnmeach.util.ChatMsgUtil chatmsgutil) {
        chatMsgUtil = chatmsgutil;
    }

    @Override
    public void run() {
        int totalheight = chatMsgUtil.container.getMeasuredHeight();
        int dist = (totalheight - chatMsgUtil.scrollView.getHeight()) + 100;
        if(dist > 0) {
            chatMsgUtil.scrollView.smoothScrollTo(0, dist);
        }
    }
}
