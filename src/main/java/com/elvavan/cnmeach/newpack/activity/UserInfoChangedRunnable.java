/*
 * Runnable that makes the left menu refresh its user info when run.
 */
package com.elvavan.cnmeach.newpack.activity;

class UserInfoChangedRunnable implements Runnable {
    final MyLeftMenu menu;

    UserInfoChangedRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        menu.refreshUserInfo();
    }
}
