package com.elvavan.cnmeach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.jobs.JobTestBase;

import org.junit.Test;

/**
 * App's start sets the flags that the launcher's navigation (WelcomeActivity) reads: on a first start nothing is
 * saved and the launcher leads to the account screen; after a login, a new start finds the saved account.
 */
public class AppStartTest extends JobTestBase {

    @Test
    public void firstStartThenStartWithSavedAccount() {
        assertTrue("first run", App.firstRunFlag);
        assertTrue("no one logged in", App.logoffFlag);
        assertNull(App.currentAccount.getUsername());
        assertEquals("GetAccountActivity", launch().getClass().getSimpleName());

        String user = newUser("Alice");
        logIn(user, "secret1");
        restartApp();

        assertFalse("the guide was shown", App.firstRunFlag);
        assertFalse("logged in", App.logoffFlag);
        assertEquals(user, App.currentAccount.getUsername());
    }
}
