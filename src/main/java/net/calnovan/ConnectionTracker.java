package net.calnovan;

/**
 * The client-to-server ping thread started on each login: while the client is logged in
 * (connection state 5) it pings the server once a minute, so a dead stream is found and the
 * server keeps the session. It ends by itself once the client is no longer logged in.
 */
class ConnectionTracker extends Thread {
    final LooveeService service;
    private static final long PING_INTERVAL = 60000L;

    ConnectionTracker(LooveeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (true) {
            try {
                sleep(PING_INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
            XmppClient client = LooveeService.controller;
            if (client == null || client.getConnectionState() != 5) {
                return;
            }
            client.sendPing();
        }
    }
}
