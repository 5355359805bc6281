/*
 * Handles the results for the mission detail screen. Every message first hides the loading
 * indicator, whatever its what value. A what of 0 redraws the whole screen, 2 requests the data
 * again, and any other value does nothing more.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class MissionRefreshHandler extends Handler {

    final NewMissionDetailActivity activity;

    MissionRefreshHandler(NewMissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.hideLoading();
        switch (msg.what) {
            case 0:
                activity.refreshAll();
                break;
            case 2:
                activity.requestData();
                break;
        }
    }
}
