/*
 * Reacts to a broadcast for InviteUserActivity by hiding the loading indicator and, when the
 * activity still has no invite info, asking it to refresh. A null intent is ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class InviteUserReceiver extends BroadcastReceiver {
    final InviteUserActivity activity;

    InviteUserReceiver(InviteUserActivity inviteUserActivity) {
        this.activity = inviteUserActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            this.activity.hideLoading();
            if (!this.activity.hasInviteInfo()) {
                this.activity.refresh();
            }
        }
    }
}
