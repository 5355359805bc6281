/*
 * Receives both footer load-more requests and pull refreshes from the new view.
 */
package com.elvavan.cnmeach.branch.view.listview;

public interface PullRefreshNewCallback {
    void onLoadMore(PullRefreshAndLoadMoreNewView loadMoreView);
    void onRefresh(PullRefreshAndLoadMoreNewView loadMoreView);
}
