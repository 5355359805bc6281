/*
 * Periodic room heartbeat posted on the manager's handler every 180000 ms (three minutes). While
 * the manager reports connected it pings the room; otherwise it reconnects to the current show's
 * host, port and room when a show is open and the user is logged in.
 */
package com.elvavan.cnmeach.branch.show.connection;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;

import net.calnovan.LooveeService;

// 通过handler消息，定时发送ping包
class HeartbeatTask implements Runnable {

    final ShowConnectionManager manager;

    HeartbeatTask(ShowConnectionManager manager) {
        this.manager = manager;
    }

    public void run() {

        if (manager.connected) {
            ShowRoomManager.getInstance().pingRoom();
        } else if (ShowRoomManager.getInstance().getCurrentShow() != null && App.checkLogin()) {
            ShowConnectionManager.getInstance().connect(ShowRoomManager.getInstance().getCurrentShow().gift.host,
                                                                    ShowRoomManager.getInstance().getCurrentShow().gift.port,
                                                                    App.currentAccount.getToken(),
                                                                    ShowRoomManager.getInstance().getCurrentShow().gift.roomId,
                                                                    App.Session.getJid() + "/android-" + LooveeService.instance.getNetworkTypeName());
        }

        // Removing before reposting keeps one pending copy of this task in the queue, even when
        // onConnected has also posted it.
        manager.handler.removeCallbacks(manager.heartbeatTask);
        manager.handler.postDelayed(manager.heartbeatTask, 180000L);
    }

}
