/*
 * Refreshes the wedding hall once App.weddingAnimationDone is true, and skips the call when no
 * WeddingHallActivity instance is set.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.WeddingHallActivity;

final class WeddingHallRefreshRunnable implements Runnable {
    @Override
    public void run() {
        if (App.weddingAnimationDone && WeddingHallActivity.instance != null) {
            WeddingHallActivity.instance.refreshHall();
        }
    }
}
