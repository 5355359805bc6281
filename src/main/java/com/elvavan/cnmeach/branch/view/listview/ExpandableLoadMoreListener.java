package com.elvavan.cnmeach.branch.view.listview;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.loadmore.LoadMoreListener;
import com.elvavan.cnmeach.newpack.logging.LogUtil;

class ExpandableLoadMoreListener implements LoadMoreListener {

    final ExpandableAndLoadMoreView owner;

    ExpandableLoadMoreListener(ExpandableAndLoadMoreView view) {
        owner = view;
    }

    /**
     * Proceeds when timedOut is set or App.checkNetAndLogin() is true. Offline, it ends the load at once.
     * With no callback, no timeout is started.
     */
    @Override
    public void onLoadMore() {
        owner.updateIndexes(false);
        if (owner.timedOut || App.checkNetAndLogin()) {
            if (owner.loadMoreCallback != null) {
                LogUtil.trace("已到底部，回调通知开始加载更多");
                owner.startTimeout();
                owner.loadMoreCallback.onLoadMore(owner);
            }
        } else {
            owner.finishLoad();
        }
    }
}
