/*
 * Link span for the protocol text of BindPhoneActivity: it draws in orange with no underline and,
 * when clicked with a non-null URL, logs a VIEW_INSTRUCTION event and asks the activity to open
 * its protocol page.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

class BindPhoneActivity$URLSpanNoUnderline extends URLSpan {
    final BindPhoneActivity activity;
    private String url = null;

    public BindPhoneActivity$URLSpanNoUnderline(BindPhoneActivity activity, String url) {
        super(url);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // Runs after super.updateDrawState so the underline and color set there are overridden.
        paint.setUnderlineText(false);
        paint.setColor(Color.parseColor("#FF8500"));
    }

    @Override
    public void onClick(View view) {
        if(this.url != null) {
            EventTracker.onEvent(this.activity, "VIEW_INSTRUCTION", null, null);
            this.activity.openProtocolPage();
        }
    }
}
