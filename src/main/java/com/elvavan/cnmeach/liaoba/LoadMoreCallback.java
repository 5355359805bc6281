/*
 * Load-more hook for the search list. It asks the activity to fetch the next search page for the
 * current keyword. When loadMoreSearch returns false, it ends the load-more indicator at once;
 * otherwise ChatbarReceiver ends it when a search reply arrives.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.branch.misc.loadmore.LoadMoreListener;

class LoadMoreCallback implements LoadMoreListener {
    private final ChatbarShareSelectUserActivity activity;

    LoadMoreCallback(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (!activity.loadMoreSearch(activity.searchKeyword)) {
            activity.searchListView.finishLoadMore();
        }
    }
};
