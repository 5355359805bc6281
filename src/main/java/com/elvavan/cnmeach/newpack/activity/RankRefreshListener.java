/*
 * Pull-to-refresh callback for the meili list: when the network and login check passes it may
 * reset the window and posts 223 to reloadHandler; otherwise it just ends the refresh.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.OnRefreshListener;

class RankRefreshListener implements OnRefreshListener {
    final GlobalRankActivity activity;

    RankRefreshListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (App.checkNetAndLogin()) {
            int ptrMode = activity.meiliPullList.getRefreshMode();
            // Mode 1 restarts from the first page with a window of 0 to 20 and both meili lists
            // emptied; mode 2 ends the refresh without a request; any other mode requests the
            // current window unchanged.
            if (ptrMode == 1) {
                activity.meiliStart = 0;
                activity.meiliEnd = 20;
                activity.meiliTopList.clear();
                activity.meiliRankList.clear();
            } else if (ptrMode == 2) {
                activity.meiliPullList.onRefreshComplete();
                return;
            }
            // 223 asks the handler to request the rank list
            Message message = activity.reloadHandler.obtainMessage();
            message.arg1 = 223;
            activity.reloadHandler.sendMessage(message);
        } else {
            activity.meiliPullList.onRefreshComplete();
        }
    }
}
