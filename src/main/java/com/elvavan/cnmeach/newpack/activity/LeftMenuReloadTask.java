package com.elvavan.cnmeach.newpack.activity;

class LeftMenuReloadTask implements Runnable {
    final MyLeftMenu menu;

    LeftMenuReloadTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        menu.refreshOrganization();
        if (menu.callback != null) menu.callback.onRefreshComplete();
        menu.loadUnreadCount();
    }
}
