/*
 * Runs the show room's ping timeout countdown on the manager's handler. Each message with what
 * 0x10 carries a delay in seconds in arg1. The handler pings the room and reschedules itself with
 * a shorter count until a count of zero triggers a reconnect. ShowConnectionManager ends the chain
 * by removing 0x10 messages on a ping response, connect, exit and disconnect.
 */
package com.elvavan.cnmeach.branch.show.connection;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.newpack.logging.LogUtil;

import net.calnovan.LooveeService;

class HeartbeatHandler extends Handler {

    /**
     * The manager's handler field is this same HeartbeatHandler instance, so messages sent through
     * it come back here.
     */
    final ShowConnectionManager manager;

    HeartbeatHandler(ShowConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x10:
                int secs = msg.arg1;
                // A zero count means the countdown ran out with no ping response; clearing queued
                // 0x10 messages stops a stale countdown from running next to the reconnect.
                if (secs == 0) {
                    if (App.isDebugLog()) {
                        LogUtil.error("1分45S内秀场服务器没有响应C2S心跳包，10S后开始重连！");
                    }
                    manager.handler.removeMessages(0x10);

                    if (ShowRoomManager.getInstance().getCurrentShow() == null) {
                        return;
                    }

                    if (App.checkLogin()) {
                        ShowConnectionManager.getInstance().connect(ShowRoomManager.getInstance().getCurrentShow().gift.host,
                                                                    ShowRoomManager.getInstance().getCurrentShow().gift.port,
                                                                    App.currentAccount.getToken(),
                                                                    ShowRoomManager.getInstance().getCurrentShow().gift.roomId,
                                                                    App.Session.getJid() + "/android-" + LooveeService.instance.getNetworkTypeName());
                    }
                    return;
                }


                ShowRoomManager.getInstance().pingRoom();
                if (App.isDebugLog()) {
                    LogUtil.error("下一次超时时间为:\" + nextTimeout");
                }

                Message message = manager.handler.obtainMessage(0x10);
                // Countdown steps: arg1 30 pings and schedules 15 after 30 s, 15 pings and
                // schedules 0 after 15 s, and 0 reconnects; any other nonzero value goes straight
                // to 0 after that many seconds.
                if (secs == 30) {
                    message.arg1 = 15;
                } else {
                    message.arg1 = 0;
                }

                manager.handler.sendMessageDelayed(message, secs * 1000);

                break;
        }
    }
}
