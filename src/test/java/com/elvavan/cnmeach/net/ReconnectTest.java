package com.elvavan.cnmeach.net;

import static org.junit.Assert.assertTrue;

import net.calnovan.LooveeService;
import net.dalrira.BroadcastActions;

import org.junit.Test;

/**
 * When the server ends the stream (</stream:stream>, as on a restart), the service reports the lost connection
 * and logs in again by itself with the stored account.
 */
public class ReconnectTest extends NetTestBase {

    @Test
    public void theServiceLogsInAgainAfterTheStreamEnds() {
        String alice = server.createAccount("secret1", "Alice", "0");
        listen(BroadcastActions.ACTION_CONNECTION_LOST);
        logIn(alice, "secret1");
        waitFor("logged in", () -> LooveeService.controller.getState() == 5 && server.isOnline(alice), 5000);

        int mark = seen.size();
        server.endStream(alice); // also takes her off the server's online list
        assertTrue("the old session is gone", !server.isOnline(alice));
        awaitBroadcast(BroadcastActions.ACTION_CONNECTION_LOST, mark, 10000);
        waitFor("logged in again", () -> server.isOnline(alice) && LooveeService.controller.getState() == 5, 30000);
        assertTrue(server.isOnline(alice));
    }
}
