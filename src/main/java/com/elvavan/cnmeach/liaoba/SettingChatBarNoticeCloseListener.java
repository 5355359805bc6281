/*
 * Click listener that closes the notice settings screen by finishing the activity, without calling
 * submitNotice.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class SettingChatBarNoticeCloseListener implements View.OnClickListener {
    final SettingChatBarNoticeActivity activity;

    SettingChatBarNoticeCloseListener(SettingChatBarNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
