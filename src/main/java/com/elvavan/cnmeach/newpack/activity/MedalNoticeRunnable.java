/*
 * Shows the left menu's medal-shop badge while the global App.showMedalShopBadge flag is set and
 * hides it otherwise, reading the flag when it runs.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;

class MedalNoticeRunnable implements Runnable {
    final MyLeftMenu menu;

    MedalNoticeRunnable(MyLeftMenu menu) { this.menu = menu; }

    @Override
    public void run() {
        if (App.showMedalShopBadge) {
            ViewVisibility.show(menu.medalShopsNum);
        } else {
            ViewVisibility.hide(menu.medalShopsNum);
        }
    }
}
