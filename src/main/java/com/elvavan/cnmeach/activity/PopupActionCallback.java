/*
 * Confirm callback of the event dialog built by PopupItemClickListener. When the user info and its
 * event are both present, it broadcasts a vote request with the event URL and the user's jid
 * through the listener's activity. Otherwise it does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

class PopupActionCallback implements com.elvavan.cnmeach.newpack.callback.SignalListener {
    final PopupItemClickListener listener;
    final net.dalrira.UserInfo2 userInfo2;

    PopupActionCallback(PopupItemClickListener listener, net.dalrira.UserInfo2 userInfo2) {
        this.listener = listener;
        this.userInfo2 = userInfo2;
    }

    @Override
    public void onSignal() {
        if (userInfo2 != null && userInfo2.getEvent() != null) {
            Intent intent = new Intent(net.dalrira.NotifyActions.actionRequestActivityVote);
            intent.putExtra("eventurl", userInfo2.getEvent().getUrl());
            intent.putExtra("jid", userInfo2.getJid());
            listener.activity.sendBroadcast(intent);
        }
    }
}
