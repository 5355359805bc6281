/*
 * Counts how long a picture message has been shown, one second per run on the player's handler,
 * and reports each tick through the callback. When the count passes 4 it clears both timers, drops
 * the message from the queue and starts the next one with playFirst.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;

class PictureCountdownRunnable implements Runnable {

    final ShowVoicePlayer player;

    PictureCountdownRunnable(ShowVoicePlayer p) {
        player = p;
    }

    @Override
    public void run() {

        player.imageTickCount++;
        // 调用回调，刷新进度
        if (player.callback != null) {
            player.callback.onProgressTick(player.currentMessage);
        }
        // Trace: the player first posts this 1000 ms after the picture starts, with the count at
        // 0. Runs one to four repost it, and the fifth run (count 5, about five seconds in)
        // finishes the picture.
        if (player.imageTickCount <= 4) {
            player.handler.postDelayed(this, 1000L);
            if (App.isDebugLog()) {
                LogUtil.trace("\u56fe\u7247\u65f6\u95f4\u56de\u8c03,\u5269\u4f59" + player.imageTickCount);
            }
        } else {
            if (App.isDebugLog()) {
                LogUtil.trace("\u56fe\u7247\u8ba1\u65f6\u7ed3\u675f\uff0c\u5f00\u59cb\u64ad\u653e\u4e0b\u4e00\u4e2a\u6d88\u606f");
            }
            // 停止计时
            player.handler.removeCallbacks(player.progressRunnable);
            player.handler.removeCallbacks(player.pictureRunnable);
            // The count is reset so that the next picture starts from zero.
            player.imageTickCount = 0;
            // 从队列中移除
            player.removeFromQueue(player.currentMessage);
            // 置空
            player.currentMessage = null;
            player.player = null;
            // 播放下一条
            player.playFirst();
        }
    }
}
