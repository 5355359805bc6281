/*
 * Pull-to-refresh callback for RankActivity's charm list: it adjusts the paging fields, then posts
 * arg1 223 to charmHandler, which sends the rank request.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.RefreshListener;

class MeiliRefreshListener implements RefreshListener {

    final RankActivity activity;

    MeiliRefreshListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        if (!App.checkNetAndLogin()) {
            activity.charmRefreshList.stopRefresh();
        } else {
            activity.showLoading();

            // State 1 restarts paging at offset 0 with 20 rows and clears both lists; state 2
            // stops with no request; any other state keeps the current offset.
            int code = activity.charmRefreshList.getRefreshState();
            if (code == 1) {
                activity.charmOffset = 0;
                activity.charmPageSize = 20;
                activity.charmTopList.clear();
                activity.charmList.clear();
            } else if (code == 2) {
                activity.charmRefreshList.stopRefresh();
                return;
            }

            Message msg = activity.charmHandler.obtainMessage();
            msg.arg1 = 223;
            activity.charmHandler.sendMessage(msg);
        }

    }

}
