package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import com.elvavan.cnmeach.branch.activity.MainActivity;

import org.junit.Test;

/** A saved account logs in by itself on the next start, and again after the server drops the stream. */
public class AccountAutoLoginTest extends JobTestBase {

    @Test
    public void savedAccountLogsInOnTheNextStart() {
        String user = newUser("Dave");
        logIn(user, "secret1");
        restartApp();
        int before = server.logins(user);

        assertEquals("straight to the main screen", MainActivity.class, launch().getClass());
        waitFor("the saved account logs in", () -> server.logins(user) > before && server.isOnline(user), 20000);

        int online = server.logins(user);
        server.endStream(user);
        waitFor("the stream is gone", () -> !server.isOnline(user), 5000);
        waitFor("the app reconnects", () -> server.logins(user) > online && server.isOnline(user), 60000);
    }
}
