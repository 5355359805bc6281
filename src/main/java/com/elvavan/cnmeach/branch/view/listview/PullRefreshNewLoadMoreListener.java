package com.elvavan.cnmeach.branch.view.listview;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.loadmore.LoadMoreListener;
import com.elvavan.cnmeach.newpack.logging.LogUtil;

class PullRefreshNewLoadMoreListener implements LoadMoreListener {

    final PullRefreshAndLoadMoreNewView owner;
    PullRefreshNewLoadMoreListener(PullRefreshAndLoadMoreNewView view) {
        owner = view;
    }

    /**
     * Neither checks nor sets loadingMore. Proceeds when timedOut is set or App.checkNetAndLogin() is
     * true. Offline, it calls stopLoading at once.
     */
    @Override
    public void onLoadMore() {
        owner.updateIndexes(false);
        if (owner.timedOut || App.checkNetAndLogin()) {
            if (owner.loadListener != null) {
                LogUtil.trace("已到底部，回调通知开始加载更多");
                owner.startTimeout();
                owner.loadListener.onLoadMore(owner);
            }
        } else {
            owner.stopLoading();
        }
    }
}
