/*
 * Pull-list callback for MyHongBaoActivity: pulling to refresh does nothing, while loading more
 * moves sentStart forward by one page and requests it with loadHongBaoList(true).
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

class PullRefreshListener implements PullRefreshNewCallback {
    private final MyHongBaoActivity activity;

    PullRefreshListener(MyHongBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshAndLoadMoreNewView listView) {
    }

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreNewView listView) {
        // With pageSize 20, sentStart goes 0, 20, 40 on successive loads.
        activity.sentStart += activity.pageSize;
        activity.loadHongBaoList(true);
    }
};
