/*
 * Pull-list callback for MyHongBaoActivity: pulling to refresh does nothing, while loading more
 * moves receivedStart forward by one page and requests it with loadHongBaoList(false).
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

class LoadMoreRefreshListener implements PullRefreshNewCallback {
    private final MyHongBaoActivity activity;

    LoadMoreRefreshListener(MyHongBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshAndLoadMoreNewView listView) {
    }

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreNewView listView) {
        // With pageSize 20, receivedStart goes 0, 20, 40 on successive loads.
        activity.receivedStart += activity.pageSize;
        activity.loadHongBaoList(false);
    }
};
