package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Delayed work of the look screen (it also runs the first load, posted from onCreate). arg1 3 is
 * sent by the pull-to-refresh and loads the list; arg1 4 follows every result and ends the
 * refresh.
 */
class NewLookHandler extends Handler {
    final NewLookActivity activity;

    NewLookHandler(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 3:
                activity.requestUsers();
                break;
            case 4:
                activity.reloadPending = false;
                activity.refreshListView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
