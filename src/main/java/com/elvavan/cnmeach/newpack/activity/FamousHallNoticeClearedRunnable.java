/*
 * Posted task that tells the left menu's callback a refresh has finished; with no callback set it
 * does nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

class FamousHallNoticeClearedRunnable implements Runnable {
    final MyLeftMenu menu;

    FamousHallNoticeClearedRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
