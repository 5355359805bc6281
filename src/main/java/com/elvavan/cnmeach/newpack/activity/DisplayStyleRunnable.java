/*
 * Runnable that matches the left menu's leftIcon to the global App.leftIconVisible flag each time
 * it runs, showing the icon when the flag is true and hiding it when it is false.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;

class DisplayStyleRunnable implements Runnable {
    final LeftMenuView activity;

    DisplayStyleRunnable(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (App.leftIconVisible) {
            ViewVisibility.show(activity.leftIcon);
        } else {
            ViewVisibility.hide(activity.leftIcon);
        }
    }
}
