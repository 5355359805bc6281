package com.elvavan.cnmeach.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.calnovan.LooveeService;
import net.dalrira.NotifyActions;

import org.junit.Test;

/**
 * Each reason the server gives for refusing a login reaches the screens as the loginFail broadcast's "msg", the
 * word that the login screens switch on (not-authorized, account-forbiddened, deviceid-forbiddened,
 * retryfailed), and leaves the user offline.
 */
public class LoginRefusedTest extends NetTestBase {

    private String refusal(String user, String password) {
        int mark = seen.size();
        sendLogin(user, password);
        String reason = awaitBroadcast(NotifyActions.loginFail, mark, 20000).getStringExtra("msg");
        // back at the state from which the service starts a fresh login (any other state makes it reconnect)
        waitFor("the client is not logged in", () -> LooveeService.controller.getState() == 0, 5000);
        return reason;
    }

    @Test
    public void eachRefusalReasonReachesTheScreens() {
        String user = server.createAccount("secret1", "Bob", "1");

        assertEquals("unknown account", "not-authorized", refusal("999999", "secret1"));
        assertEquals("wrong password", "not-authorized", refusal(user, "wrong11"));
        assertFalse(server.isOnline(user));

        server.forbidAccount(user, true);
        assertEquals("forbidden account", "account-forbiddened", refusal(user, "secret1"));
        server.forbidAccount(user, false);

        // the fifth wrong password in a row locks the account
        for (int i = 2; i < 5; i++) {
            assertEquals("wrong password " + i, "not-authorized", refusal(user, "wrong11"));
        }
        assertEquals("too many wrong passwords", "retryfailed", refusal(user, "wrong11"));
        assertEquals("locked even with the right one", "retryfailed", refusal(user, "secret1"));
        assertFalse(server.isOnline(user));

        server.forbidDevice(DEVICE_ID);
        assertEquals("forbidden device", "deviceid-forbiddened", refusal(user, "secret1"));
    }
}
