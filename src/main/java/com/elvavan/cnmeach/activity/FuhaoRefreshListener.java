/*
 * Pull-to-refresh callback for RankActivity's rich list: it adjusts the paging fields, then posts
 * arg1 223 to richHandler, which sends the rank request.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.RefreshListener;

class FuhaoRefreshListener implements RefreshListener {

    final RankActivity activity;

    FuhaoRefreshListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        if (!App.checkNetAndLogin()) {

            activity.richRefreshList.stopRefresh();
        } else {

            activity.showLoading();

            // State 1 restarts paging at offset 0 with 20 rows and clears both lists; state 2
            // stops with no request; any other state keeps the current offset.
            int code = activity.richRefreshList.getRefreshState();
            if (code == 1) {
                activity.richOffset = 0;
                activity.richPageSize = 20;
                activity.richTopList.clear();
                activity.richList.clear();
            } else if (code == 2) {
                activity.richRefreshList.stopRefresh();
                return;
            }

            Message msg = activity.richHandler.obtainMessage();
            msg.arg1 = 223;
            activity.richHandler.sendMessage(msg);
        }

    }

}
