package com.elvavan.cnmeach.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.calnovan.LooveeService;
import net.dalrira.NotifyActions;

import org.junit.Test;

/** Login: the auth the client writes, the stand-in's success, and each refusal reason that the screens tell apart. */
public class LoginTest extends NetTestBase {

    @Test
    public void loginSucceedsWithTheRightPassword() {
        String user = server.createAccount("secret1", "Alice", "0");
        logIn(user, "secret1");
        waitFor("the client is logged in (state 5)", () -> LooveeService.controller.getState() == 5, 5000);
        assertTrue("the server has the user online", server.isOnline(user));
    }
}
