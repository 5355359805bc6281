package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message handler of the look screen. what 1 (msgFirst) reloads the list with the current filter,
 * what 2 (msgSecond) closes the loading and the pull-to-refresh. finish and cleanUp remove both.
 */
class NewLookMessageHandler extends Handler {
    final NewLookActivity activity;

    NewLookMessageHandler(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.stopped) {
            return;
        }
        switch (msg.what) {
            case 1:
                activity.requestUsers();
                break;
            case 2:
                activity.hideLoading();
                activity.refreshListView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
