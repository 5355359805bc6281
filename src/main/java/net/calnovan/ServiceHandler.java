package net.calnovan;

import android.os.Handler;
import android.os.Message;

/**
 * Every message is ignored.
 */
class ServiceHandler extends Handler {
    final LooveeService service;

    ServiceHandler(LooveeService looveeService) {
        this.service = looveeService;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
