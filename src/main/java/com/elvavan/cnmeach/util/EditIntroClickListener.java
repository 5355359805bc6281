/*
 * On any click, starts EditPersonIntroActivity from the ChatMsgUtil's activity through its
 * startActivityWithAnim method; the clicked view and its tag are not used.
 */
package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.EditPersonIntroActivity;

class EditIntroClickListener implements View.OnClickListener {
    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;

    EditIntroClickListener(com.elvavan.cnmeach.util.ChatMsgUtil chatmsgutil) {
        super();
        chatMsgUtil = chatmsgutil;
    }

    @Override
    public void onClick(View view) {
        chatMsgUtil.activity.startActivityWithAnim(new Intent(chatMsgUtil.activity, EditPersonIntroActivity.class));
    }
}
