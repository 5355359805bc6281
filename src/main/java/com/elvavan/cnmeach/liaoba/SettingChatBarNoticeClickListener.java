/*
 * Click listener that submits the chat bar notice through the activity's submitNotice when its
 * view is tapped.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class SettingChatBarNoticeClickListener implements View.OnClickListener {
    final SettingChatBarNoticeActivity activity;

    SettingChatBarNoticeClickListener(SettingChatBarNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitNotice();
    }
}
