/*
 * Calls the session store's refreshSession with false on a background thread.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;

class RefreshThread extends Thread {
    final LooveeService service;
    RefreshThread(LooveeService service) {
        this.service = service;
    }
    @Override
    public void run() {
        App.sessionStore.refreshSession(false);
    }
}
