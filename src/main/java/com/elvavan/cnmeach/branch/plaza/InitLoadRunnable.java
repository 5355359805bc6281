/*
 * Calls requestRankData with true and an empty area string, then shows the activity's loading
 * indicator.
 */
package com.elvavan.cnmeach.branch.plaza;

class InitLoadRunnable implements Runnable {
    final RankFragment outer;

    InitLoadRunnable(RankFragment fragment) {
        this.outer = fragment;
    }

    public void run() {
        outer.requestRankData(true, "");
        outer.activity.showLoading();
    }
}
