package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

/**
 * Broadcasts of the encounter screen. A new login reloads the free pick count; a downloaded voice
 * file redraws the play state; the other actions (chat room enter / exit, luck-heart price and
 * purchase) only end the loading, their results arrive as events (onQuicklyXuehuiCount,
 * onBuyYuehuiCount).
 */
class EventReceiver extends BroadcastReceiver {
    final NewFastDatingActivity2 activity;

    EventReceiver(NewFastDatingActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        activity.hideLoading();
        if (action.equals(NotifyActions.loginSuccess)) {
            activity.refresh();
        } else if (action.equals(NotifyActions.downloadVoiceFileResult)) {
            activity.updatePlayState();
        }
    }
}
