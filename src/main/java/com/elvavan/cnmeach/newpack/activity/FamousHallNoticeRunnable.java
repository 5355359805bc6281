/*
 * Runnable that reports onRefreshComplete to the left menu's callback, and is skipped when that
 * callback is null.
 */
package com.elvavan.cnmeach.newpack.activity;

class FamousHallNoticeRunnable implements Runnable {
    final MyLeftMenu menu;

    FamousHallNoticeRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
