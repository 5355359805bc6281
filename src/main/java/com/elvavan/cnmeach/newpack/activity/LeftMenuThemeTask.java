package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;

class LeftMenuThemeTask implements Runnable {
    final MyLeftMenu menu;

    LeftMenuThemeTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (App.showMedalShopBadge) {
            ViewVisibility.show(menu.medalShopsNum);
        } else {
            ViewVisibility.hide(menu.medalShopsNum);
        }
    }
}
