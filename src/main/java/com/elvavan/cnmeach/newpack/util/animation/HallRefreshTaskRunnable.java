/*
 * Calls refreshHall on the static WeddingHallActivity.instance when App.weddingAnimationDone is
 * true, and otherwise does nothing.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.WeddingHallActivity;

/**
 * 刷新婚礼大厅
 */
final class HallRefreshTaskRunnable implements Runnable {

    @Override
    public void run() {
        if (App.weddingAnimationDone) {
            WeddingHallActivity.instance.refreshHall();
        }
    }
}
