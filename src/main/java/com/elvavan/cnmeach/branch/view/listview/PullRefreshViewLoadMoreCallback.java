/*
 * Called with the view once its next-page range and timeout are set.
 */
package com.elvavan.cnmeach.branch.view.listview;

public interface PullRefreshViewLoadMoreCallback {
    public void onLoadMore(PullRefreshAndLoadMoreView loadMoreView);
}
