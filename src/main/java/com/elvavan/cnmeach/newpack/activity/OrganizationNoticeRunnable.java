/*
 * Calls only the menu callback's onLoadError, and skips it when the callback is null.
 */
package com.elvavan.cnmeach.newpack.activity;

class OrganizationNoticeRunnable implements Runnable {
    final MyLeftMenu menu;

    OrganizationNoticeRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onLoadError();
    }
}
