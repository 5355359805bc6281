/*
 * When run, hides the loading indicator of the rank fragment's activity and changes nothing else.
 */
package com.elvavan.cnmeach.branch.plaza;

class ReloadRunnable implements Runnable {
    final RankFragment outer;

    ReloadRunnable(RankFragment fragment) {
        this.outer = fragment;
    }

    public void run() {
        outer.activity.hideLoading();
    }
}
