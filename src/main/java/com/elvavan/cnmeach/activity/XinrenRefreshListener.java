/*
 * Pull-to-refresh callback for RankActivity's newcomer list: it adjusts the paging fields, then
 * posts arg1 223 to newcomerHandler, which sends the rank request.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.RefreshListener;

class XinrenRefreshListener implements RefreshListener {

    final RankActivity activity;

    XinrenRefreshListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        if (!App.checkNetAndLogin()) {

            activity.newcomerRefreshList.stopRefresh();
        } else {

            activity.showLoading();

            // State 1 restarts paging at offset 0 with 20 rows and clears both lists; state 2
            // stops with no request; any other state keeps the current offset.
            int code = activity.newcomerRefreshList.getRefreshState();

            if (code == 1) {
                activity.newcomerOffset = 0;
                activity.newcomerPageSize = 20;
                activity.newcomerTopList.clear();
                activity.newcomerList.clear();
            } else if (code == 2) {
                activity.newcomerRefreshList.stopRefresh();
                return;
            }

            Message msg = activity.newcomerHandler.obtainMessage();
            msg.arg1 = 223;
            activity.newcomerHandler.sendMessage(msg);
        }

    }

}
