package net.calnovan;

import android.os.Bundle;
import android.os.Message;
import android.os.Handler;

/**
 * The service's handler (LooveeService.handler). Message 77778 (LooveeService.onConnectionConflict: the
 * connection ended, its Bundle holds "msg", "conflictSid" and "errorCode") runs the service's
 * connection-lost handling on the main thread. Other messages are ignored.
 */
class ServiceHandler extends Handler {
    final LooveeService service;

    ServiceHandler(LooveeService looveeService) {
        this.service = looveeService;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 77778) {
            Bundle data = msg.getData();
            service.handleConnectionLost(data.getString("msg"), data.getString("conflictSid"), data.getInt("errorCode"));
        }
    }
}
