/*
 * Click listener for links in chat messages. The view's tag must be a URL string, and only URLs
 * containing /chatbar/index/ are acted on; the bar id found there is passed to
 * chatMsg.broadcastBarId.
 */
package com.elvavan.cnmeach.util;

import android.view.View;

import com.elvavan.cnmeach.App;

class ChatMsgLinkClickListener implements android.view.View.OnClickListener {
    final ChatMsgUtil chatMsg;

    ChatMsgLinkClickListener(ChatMsgUtil chatMsgUtil) {
        this.chatMsg = chatMsgUtil;
    }

    @Override
    public void onClick(View view) {
        String url = (String) view.getTag();
        if (url.contains("/chatbar/index/")) {
            // The bar id sits between "/chatbar/index/" and the last slash, or the end when no
            // slash follows it
            int start = url.indexOf("/chatbar/index/") + 15;
            int end = url.lastIndexOf("/");
            // For example, a/chatbar/index/123/ puts end at the trailing slash and gives 123. In
            // a/chatbar/index/123 the last slash comes before start, so the id runs to the end,
            // again 123.
            String id = url.substring(start, end < start ? url.length() : end);
            // enterOwnChatBar is only ever set to true here, and only when the id matches the
            // session's own bar id; an id that doesn't match leaves an earlier true in place.
            if (!(id == null || App.Session.getChatBar() == null || !id.equals(App.Session.getChatBar().getBarId()))) {
                App.enterOwnChatBar = true;
            }
            if (id != null) {
                this.chatMsg.broadcastBarId(id);
            }
        }
    }
}
