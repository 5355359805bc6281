/*
 * Handles load-more requests from the top-rank list. With a network it asks the activity for the
 * next page; otherwise it ends the loading state at once.
 */
package com.elvavan.cnmeach.newpack;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;

class HallOfFameLoadMoreListener
        implements PullRefreshViewLoadMoreCallback {

    final HallOfFameActivity activity;

    HallOfFameLoadMoreListener(HallOfFameActivity hallOfFameActivity) {
        super();
        this.activity = hallOfFameActivity;
    }

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreView pull_to_refresh_and_load_more_view) {
        if (App.checkNetwork()) {
            this.activity.requestMoreData();
        } else {
            activity.topRankView.finishLoad();
        }
    }
}
