/*
 * Reloads the left menu's user info, then tells its callback, when one is set, that the refresh
 * completed.
 */
package com.elvavan.cnmeach.newpack.activity;

class AvatarChangedRunnable implements Runnable {
    final MyLeftMenu menu;

    AvatarChangedRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        menu.refreshUserInfo();
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
