/*
 * A URLSpan for chat-bar text that draws its range without underline in a fixed color and, when
 * tapped with a non-null URL, sends message 10245 to the owning ChatBarMsgUtil's handler rather
 * than opening the link.
 */
package com.elvavan.cnmeach.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

class ChatBarMsgUtil$URLSpanNoUnderline extends URLSpan
{

	final ChatBarMsgUtil owner;
    private String url;

    public ChatBarMsgUtil$URLSpanNoUnderline(final ChatBarMsgUtil msgutil, String s)
    {
        super(s);
    	owner = msgutil;
        url = null;
        url = s;
    }

    @Override
    public void updateDrawState(TextPaint textpaint)
    {
        super.updateDrawState(textpaint);
        textpaint.setUnderlineText(false);
        textpaint.setColor(Color.parseColor("#FF8500"));
    }

    @Override
    public void onClick(View view)
    {
        if (url != null)
        {
        	owner.handler.sendEmptyMessage(10245);
        }
    }
}
