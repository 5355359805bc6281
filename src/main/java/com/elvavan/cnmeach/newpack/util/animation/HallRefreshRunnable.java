/*
 * Refreshes the wedding hall through WeddingHallActivity.instance, but only once
 * App.weddingAnimationDone is set.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.WeddingHallActivity;

/**
 * 刷新婚礼大厅
 */
final class HallRefreshRunnable implements Runnable {
    @Override
    public void run() {

        if (App.weddingAnimationDone) {
            WeddingHallActivity.instance.refreshHall();
        }
    }
}
