/*
 * Click listener that opens EditPersonIntroActivity from the bar's activity through
 * startActivityWithAnim, using an intent with no extras; the clicked view is ignored.
 */
package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.EditPersonIntroActivity;

class ChatBarEditIntroClickListener implements android.view.View.OnClickListener {
    final ChatBarMsgUtil bar;

    ChatBarEditIntroClickListener(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.bar.activity, EditPersonIntroActivity.class);
        this.bar.activity.startActivityWithAnim(intent);
    }
}
