/*
 * Handles subscribe and unsubscribe result broadcasts for the user shown in NewFriendInfo. A
 * success updates that user's subscription field, to "to" or to empty, and then refreshes the
 * screen. A failure passes its code on. Every branch is skipped while the activity is paused, so
 * results that arrive then are lost.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class FriendStateReceiver extends BroadcastReceiver {
    final NewFriendInfo activity;

    FriendStateReceiver(NewFriendInfo newFriendInfo) {
        this.activity = newFriendInfo;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(NotifyActions.subscribeUserSuccess)) {
            if (!this.activity.paused) {
                String stringExtra = intent.getStringExtra("jid");
                String people = intent.getStringExtra("people");
                // The displayed user's jid is compared against the extra, so a null jid extra
                // simply fails to match.
                if (this.activity.user.getJid().equals(stringExtra)) {
                    this.activity.user.setSubscription("to");
                    NewFriendInfo.access$9000(this.activity, people);
                }
            }
        } else if (action.equals(NotifyActions.subscribeUserFail)) {
            // A missing code extra becomes 409 before it is passed to access$3700.
            int intExtra = intent.getIntExtra("code", 409);
            if (!this.activity.paused) {
                NewFriendInfo.access$3700(this.activity, intExtra);
            }
        } else if (action.equals(NotifyActions.unsubscribeUserSuccess) && !this.activity.paused) {
            String jid = intent.getStringExtra("jid");
            if (this.activity.user.getJid().equals(jid)) {
                this.activity.user.setSubscription("");
                this.activity.showUnsubscribeDialog();
            }
        }
    }
}
