/*
 * Posted by PullRefreshAndLoadMoreNewView.startTimeout with a 20-second delay. Unless stopLoading
 * cancels it first, it calls stopLoading itself and shows the TxtLoadFail toast.
 */
package com.elvavan.cnmeach.branch.view.listview;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class PullRefreshNewLoadFailTask implements Runnable {

    final PullRefreshAndLoadMoreNewView owner;

    PullRefreshNewLoadFailTask(PullRefreshAndLoadMoreNewView view) {
        owner = view;
    }

    @Override
    public void run() {
        owner.stopLoading();
        ToastUtil.getInstance().showCustomCenterToast(
                App.appContext.getString(R.string.TxtLoadFail));
    }
}
