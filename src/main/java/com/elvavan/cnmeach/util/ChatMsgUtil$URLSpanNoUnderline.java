/*
 * Draws a chat link in a fixed colour with no underline. A tap does not open the URL: it sends
 * message 10245 to the owning ChatMsgUtil's chatHandler.
 */
package com.elvavan.cnmeach.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

class ChatMsgUtil$URLSpanNoUnderline extends URLSpan {
    final com.elvavan.cnmeach.util.ChatMsgUtil owner;
    private String linkUrl = null;

    public ChatMsgUtil$URLSpanNoUnderline(ChatMsgUtil util, String url) {
        super(url);
        this.owner = util;
        this.linkUrl = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor("#FF8500"));
    }

    @Override
    public void onClick(View widget) {
        // The URL is stored only to gate the click. The overridden onClick never calls super, so
        // URLSpan's own handling of the link does not run.
        if (linkUrl != null) {
            owner.chatHandler.sendEmptyMessage(10245);
        }
    }
}
