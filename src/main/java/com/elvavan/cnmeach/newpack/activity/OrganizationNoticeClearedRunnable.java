/*
 * Forwards to the menu callback's onLoadError. With no callback set, running it has no effect.
 */
package com.elvavan.cnmeach.newpack.activity;

class OrganizationNoticeClearedRunnable implements Runnable {
    final MyLeftMenu menu;

    OrganizationNoticeClearedRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onLoadError();
    }
}
