/*
 * Turns a pull-to-refresh on the praise list into a call to the activity's loadPraises.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

class EvaluateRefreshListener implements OnRefreshListener {
    final EvaluateActivity activity;

    EvaluateRefreshListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadPraises();
    }
}
