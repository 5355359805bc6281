/*
 * On any message, whatever it holds, hides the activity's loading indicator and tells its adapter
 * to redraw from the current data.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class InviteUserHandler extends Handler {
    final InviteUserActivity activity;

    InviteUserHandler(InviteUserActivity inviteUserActivity) {
        this.activity = inviteUserActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        this.activity.hideLoading();
        this.activity.adapter.notifyDataSetChanged();
    }
}
