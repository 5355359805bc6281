package com.elvavan.cnmeach.branch.view.listview;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

/**
 * Runs 20 seconds after startTimeout unless cancelled. It ends the load and shows the TxtLoadFail
 * toast.
 */
class ExpandableLoadFailTask implements Runnable {

    final ExpandableAndLoadMoreView owner;

    ExpandableLoadFailTask(ExpandableAndLoadMoreView view) {
        owner = view;
    }

    @Override
    public void run() {
        owner.finishLoad();
        ToastUtil.getInstance().showCustomCenterToast(
                App.appContext.getString(R.string.TxtLoadFail));
    }
}
