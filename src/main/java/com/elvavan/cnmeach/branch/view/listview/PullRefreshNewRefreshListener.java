/*
 * Implements the library interface m and is handed to the new view's pull-to-refresh widget in
 * initView. When timedOut is set or App.checkNetAndLogin() passes, a() sets loadingMore, passes
 * the formatted current date and time to refreshView.h().a, resets the range to 0 to 30 and calls
 * onRefresh. Otherwise it calls stopLoading.
 */
package com.elvavan.cnmeach.branch.view.listview;

import android.text.format.DateUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m;

class PullRefreshNewRefreshListener implements m {

    final PullRefreshAndLoadMoreNewView owner;

    PullRefreshNewRefreshListener(PullRefreshAndLoadMoreNewView view) {
        owner = view;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        if (owner.timedOut || App.checkNetAndLogin()) {
            // A refresh already running only logs; loadingMore stays set until stopLoading, so
            // repeated pulls never call onRefresh twice.
            if (owner.loadingMore) {
                LogUtil.trace("卡住了");
            } else {
                owner.loadingMore = true;

                String label = DateUtils.formatDateTime(App.appContext,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.h().a(label);

                owner.updateIndexes(true);
                if (owner.loadListener != null) {
                    LogUtil.trace("执行下拉刷新，回调通知开始重新加载");
                    owner.loadListener.onRefresh(owner);
                }
            }
        } else {
            owner.stopLoading();
        }
    }

}
