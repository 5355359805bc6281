package com.elvavan.cnmeach.newpack.activity;

class LeftMenuBadgeSyncTask implements Runnable {
    final MyLeftMenu menu;

    LeftMenuBadgeSyncTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
