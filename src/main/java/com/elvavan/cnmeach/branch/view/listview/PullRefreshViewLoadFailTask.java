/*
 * Posted by PullRefreshAndLoadMoreView.startTimeout with a 20-second delay. Unless finishLoad
 * cancels it first, it calls finishLoad and shows the TxtLoadFail toast.
 */
package com.elvavan.cnmeach.branch.view.listview;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class PullRefreshViewLoadFailTask implements Runnable {

    final PullRefreshAndLoadMoreView owner;

    PullRefreshViewLoadFailTask(PullRefreshAndLoadMoreView view) {
        owner = view;
    }

    @Override
    public void run() {
        owner.finishLoad();
        ToastUtil.getInstance().showCustomCenterToast(App.appContext.getString(R.string.TxtLoadFail));
    }
}
