/*
 * Pull-to-refresh callback for RankActivity's goddess list: it adjusts the paging fields, then
 * posts arg1 223 to goddessHandler, which sends the rank request.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.RefreshListener;

class NvshenRefreshListener implements RefreshListener {

    final RankActivity activity;

    NvshenRefreshListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        if (!App.checkNetAndLogin()) {

            activity.goddessRefreshList.stopRefresh();
        } else {

            activity.showLoading();

            // State 1 restarts paging at offset 0 with 20 rows and clears both lists; state 2
            // stops with no request; any other state keeps the current offset.
            int code = activity.goddessRefreshList.getRefreshState();
            if (code == 1) {
                activity.goddessOffset = 0;
                activity.goddessPageSize = 20;
                activity.goddessTopList.clear();
                activity.goddessList.clear();
            } else if (code == 2) {
                activity.goddessRefreshList.stopRefresh();
                return;
            }

            Message msg = activity.goddessHandler.obtainMessage();
            msg.arg1 = 223;
            activity.goddessHandler.sendMessage(msg);
        }

    }

}
