/*
 * Refresh callback that forwards each onRefresh to its PullToRefreshScrollView's refreshContent.
 */
package com.elvavan.cnmeach.view;

class ScrollViewRefreshListener implements OnRefreshListener {
    final PullToRefreshScrollView owner;

    ScrollViewRefreshListener(PullToRefreshScrollView view) {
        owner = view;
    }

    public void onRefresh() {
        owner.refreshContent();
    }
}
