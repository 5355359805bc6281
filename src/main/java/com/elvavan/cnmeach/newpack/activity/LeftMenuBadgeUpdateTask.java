/*
 * Runnable that calls onRefreshComplete on MyLeftMenu's callback if one is set; otherwise it has
 * no effect.
 */
package com.elvavan.cnmeach.newpack.activity;

class LeftMenuBadgeUpdateTask implements Runnable {
    final MyLeftMenu menu;

    LeftMenuBadgeUpdateTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
