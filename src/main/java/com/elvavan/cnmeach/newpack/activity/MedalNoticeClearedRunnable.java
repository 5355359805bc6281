/*
 * Tells the left menu's callback that a refresh finished, and does nothing while no callback is
 * set.
 */
package com.elvavan.cnmeach.newpack.activity;

class MedalNoticeClearedRunnable implements Runnable {
    final MyLeftMenu menu;

    MedalNoticeClearedRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
