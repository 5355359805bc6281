package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

/**
 * Receives the user-list pages for the look screen: online users in casual mode, local or nearby
 * users in nearby mode. Each page ("list", "more") goes to showUsers. A network failure only ends
 * the loading and the pull-to-refresh.
 */
class NewLookBroadcastReceiver extends BroadcastReceiver {
    final NewLookActivity activity;

    NewLookBroadcastReceiver(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || activity.stopped) {
            return;
        }
        if (action.equals(NotifyActions.receiveUserListOfOnline)
                || action.equals(NotifyActions.receiveUserListOfLocalPeople)
                || action.equals(NotifyActions.notifyGetNearbyUsers)) {
            ArrayList list = (ArrayList) intent.getSerializableExtra("list");
            activity.showUsers(list, intent.getBooleanExtra("more", false));
        } else if (action.equals(NotifyActions.networkOutOfService)) {
            activity.hideLoading();
            activity.refreshListView.onRefreshComplete();
        } else {
            // actionPageOpened and notifyNewPeopleResult: nothing to show here, only the loading
            // indicator is closed.
            activity.hideLoading();
        }
    }
}
