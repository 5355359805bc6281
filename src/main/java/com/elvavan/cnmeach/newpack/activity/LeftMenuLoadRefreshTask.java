package com.elvavan.cnmeach.newpack.activity;

class LeftMenuLoadRefreshTask implements Runnable {
    final MyLeftMenu menu;

    LeftMenuLoadRefreshTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        menu.refreshUserInfo();
        if (menu.callback != null) menu.callback.onRefreshComplete();
    }
}
