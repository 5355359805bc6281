package com.elvavan.cnmeach.newpack.activity;

class LeftMenuLoadTask implements Runnable {
    final MyLeftMenu menu;

    LeftMenuLoadTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        menu.refreshUserInfo();
    }
}
