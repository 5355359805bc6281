/*
 * Refreshes the menu's organization, reports onLoadError to any set callback, then reloads the
 * unread count.
 */
package com.elvavan.cnmeach.newpack.activity;

class OrganizationChangedRunnable implements Runnable {
    final MyLeftMenu menu;

    OrganizationChangedRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        menu.refreshOrganization();
        if (menu.callback != null) menu.callback.onLoadError();
        menu.loadUnreadCount();
    }
}
