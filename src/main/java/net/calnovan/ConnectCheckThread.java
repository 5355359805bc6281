/*
 * On a background thread, asks the controller to refresh session state when the session store has
 * no pending entries or reports pending changes; otherwise it does nothing.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

class ConnectCheckThread extends Thread {
    final LooveeService service;
    ConnectCheckThread(LooveeService service) {
        this.service = service;
    }
    @Override
    public void run() {
        if (App.sessionStore.getPendingList().size() == 0) {
            LooveeService.controller.refreshSessionState();
        } else if (App.sessionStore.hasPendingChanges()) {
            LooveeService.controller.refreshSessionState();
        }

    }
}
