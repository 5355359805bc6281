package com.elvavan.cnmeach.newpack.activity;

class LeftMenuBadgeRefreshTask implements Runnable {
    final MyLeftMenu menu;

    LeftMenuBadgeRefreshTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
