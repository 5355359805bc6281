/*
 * Hides the soft keyboard of the report-user screen when a page-opened broadcast arrives; all
 * other actions are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.NotifyActions;

class ReportUserKeyboardReceiver extends BroadcastReceiver {
    final ReportUserActivity activity;

    ReportUserKeyboardReceiver(ReportUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(NotifyActions.actionPageOpened)) {
            // getCurrentFocus can return null when no view has focus, and the resulting exception
            // is caught and logged so the receiver does not crash.
            try {
                App.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
