package com.elvavan.cnmeach.newpack.activity;

class LeftMenuBadgeTickTask implements Runnable {
    final MyLeftMenu menu;

    LeftMenuBadgeTickTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
