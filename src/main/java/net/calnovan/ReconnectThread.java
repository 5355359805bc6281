/*
 * Waits a delay, drops the current connection and reconnects with the current account's
 * credentials. The delay comes from the account's reconnect config. A forced reconnect always
 * calls connect, while an unforced one skips it when the controller reports connection state 5.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.Random;

class ReconnectThread extends Thread {
    final LooveeService service;
    final boolean forced;
    ReconnectThread(LooveeService service, final boolean forced) {
        this.service = service;
        this.forced = forced;
    }
    @Override
    public void run() {
        long delayMillis;
        int minDelay = NumberParser.parseIntOrDefault(App.accountStore.getReconnectConfig().minDelay, -1);
        int maxDelay = NumberParser.parseIntOrDefault(App.accountStore.getReconnectConfig().maxDelay, -1);
        // Both config values must parse and the max must be positive, or the delay is 3000 ms.
        if(minDelay != -1 && maxDelay > 0) {
            // Example: minDelay 2 and maxDelay 5 give 2 plus 0 to 4 seconds, so 2000 to 6000 ms.
            delayMillis = (minDelay + new Random().nextInt(maxDelay)) * 1000;
        }
        else {
            delayMillis = 3000;
        }

        try {
            // An interrupt ends the wait early; the exception is only printed and the reconnect
            // still runs.
            sleep(delayMillis);
        }
        catch(InterruptedException ie) {
            ie.printStackTrace();
        }

        service.releaseConnection();
        if(!forced) {
            if(LooveeService.controller.getConnectionState() != 5) {
                service.connect(true, App.currentAccount.getAccount(), App.currentAccount.getPassword(), "sendReconnectRequest", forced);
            }
        }
        else {
            service.connect(true, App.currentAccount.getAccount(), App.currentAccount.getPassword(), "sendReconnectRequest", forced);
        }
    }
}
