/*
 * Receives the frequent-words broadcast for the AlwaysUseWord activity and passes the string list
 * from the "list" extra to it, replacing its frequentWords field and asking it to redraw that
 * list.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import net.dalrira.NotifyActions;

class AlwaysUseWordReceiver extends BroadcastReceiver {
    final AlwaysUseWord activity;

    AlwaysUseWordReceiver(AlwaysUseWord alwaysUseWord) {
        this.activity = alwaysUseWord;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Loading is hidden for every broadcast this receiver gets, before the action is checked.
        this.activity.hideLoading();
        if (action != null && action.equals(NotifyActions.receiveCommonTips)) {
            Log.d("AlwaysUseWord", "收到常用语数据");
            Bundle b = intent.getExtras();
            if (this.activity.frequentWords != null) {
                this.activity.frequentWords.clear();
            }
            this.activity.frequentWords = b.getStringArrayList("list");
            this.activity.refreshFrequentWords();
        }
    }
}
