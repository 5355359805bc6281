/*
 * Runnable that tells MyLeftMenu's callback a refresh has completed, and does nothing when no
 * callback is set.
 */
package com.elvavan.cnmeach.newpack.activity;

class LeftMenuBadgeNotifyTask implements Runnable {
    final MyLeftMenu menu;

    LeftMenuBadgeNotifyTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
