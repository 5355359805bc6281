/*
 * Pull callbacks for the goddess rank list. When logged in, both show the loading indicator and
 * post a message with arg1 223 to goddessHandler; refresh first resets the paging window to 0 and
 * 19. When not logged in, no message is sent and only the list's loading state is stopped.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

class GoddessLoadCallback implements PullRefreshNewCallback{
    final RankFragment fragment;

    GoddessLoadCallback(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
        // Load more leaves goddessStart and goddessEnd untouched, so the handler works from the
        // current window.
        if (App.checkLogin()) {
            fragment.activity.showLoading();
            Message msg = fragment.goddessHandler.obtainMessage();
            msg.arg1 = 223;
            fragment.goddessHandler.sendMessage(msg);
        } else {
            // With no request sent, stopLoading is what ends the list's loading state.
            fragment.goddessRankList.stopLoading();
        }
    }

    @Override
    public void onRefresh(PullRefreshAndLoadMoreNewView view) {
        if (App.checkLogin()) {
            fragment.activity.showLoading();
            // The window is reset before the message is sent, so the handler sees 0 and 19.
            fragment.goddessStart = 0;
            fragment.goddessEnd = 19;
            Message msg = fragment.goddessHandler.obtainMessage();
            msg.arg1 = 223;
            fragment.goddessHandler.sendMessage(msg);
        } else
            fragment.goddessRankList.stopLoading();
    }
}
