/*
 * Pull-to-refresh handler for NewLookActivity. When offline it only ends the refresh animation.
 * Otherwise it shows loading and, in refresh mode 1, resets the age range to 0 through maxAgeRange
 * and flags a list reset with countdown 5. In every online case it then posts a message with arg1
 * 3 to delayedHandler.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.OnRefreshListener;

class SearchRefreshListener implements OnRefreshListener {
    final NewLookActivity activity;

    SearchRefreshListener(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        if (!App.checkNetwork()) {
            activity.refreshListView.onRefreshComplete();
            return;
        }

        activity.showLoading();

        if (activity.refreshListView.getRefreshMode() == 1) {
            activity.reloadPending = true;
            activity.startAge = 0;
            activity.endAge = NewLookActivity.maxAgeRange;
            activity.resetList = true;
            activity.refreshCountdown = 5;
        }
        Message message = activity.delayedHandler.obtainMessage();
        message.arg1 = 3;
        activity.delayedHandler.sendMessage(message);
    }
}
