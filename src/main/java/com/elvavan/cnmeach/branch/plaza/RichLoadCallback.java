/*
 * Pull callbacks for the rich rank list. When logged in, both show the loading indicator and post
 * a message with arg1 223 to richHandler; refresh first resets the paging window to 0 and 19. When
 * not logged in, only the list's loading state is stopped.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

class RichLoadCallback implements PullRefreshNewCallback{
    final RankFragment fragment;

    RichLoadCallback(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
        // Load more leaves richStart and richEnd untouched, so the handler works from the current
        // window.
        if (App.checkLogin()) {
            fragment.activity.showLoading();
            Message msg = fragment.richHandler.obtainMessage();
            msg.arg1 = 223;
            fragment.richHandler.sendMessage(msg);
        } else {
            fragment.richRankList.stopLoading();
        }
    }

    @Override
    public void onRefresh(PullRefreshAndLoadMoreNewView view) {
        if (App.checkLogin()) {
            fragment.activity.showLoading();
            // The window is reset before the message is sent, so the handler sees 0 and 19.
            fragment.richStart = 0;
            fragment.richEnd = 19;
            Message msg = fragment.richHandler.obtainMessage();
            msg.arg1 = 223;
            fragment.richHandler.sendMessage(msg);
        } else {
            fragment.richRankList.stopLoading();
        }
    }
}
