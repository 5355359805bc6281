/*
 * Moves GuanGongMiaoActivity to a later stage on its handler. Message 1 comes after a Jinlanpu
 * result succeeds and selects stage 3; message 2 comes after a rank is set outside edit mode and
 * selects stage 4.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

class GuanGongMiaoHandler extends Handler {
    final GuanGongMiaoActivity activity;

    GuanGongMiaoHandler(GuanGongMiaoActivity guangongmiaoactivity) {
        activity = guangongmiaoactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.updateStage(3);
                return;
            case 2:
                activity.updateStage(4);
                return;
            default:
                return;
        }
    }
}
