package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.newpack.util.UiHelper;

import net.dalrira.NotifyActions;

/**
 * New-message hint of the search page: while the page is shown (not paused), a new-message
 * broadcast plays the hint animation on the title's message icon.
 */
class SearchUserReceiver extends BroadcastReceiver {
    final SearchUserActivity activity;

    SearchUserReceiver(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || activity.paused || activity.messageHintView == null) {
            return;
        }
        if (NotifyActions.ACTION_NEW_MESSAGE_HINT.equals(intent.getAction())) {
            UiHelper.startNewMessageHint(activity, activity.messageHintView);
        }
    }
}
