/*
 * Reloads the left menu's remote data, then calls onLoadError on the menu's callback when one is
 * set.
 */
package com.elvavan.cnmeach.newpack.activity;

class ProfileSyncedRunnable implements Runnable {
    final MyLeftMenu menu;

    ProfileSyncedRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        menu.loadRemoteData();
        if (menu.callback != null) menu.callback.onLoadError();
    }
}
