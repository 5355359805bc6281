package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import com.elvavan.cnmeach.activity.GetAccountActivity;

import org.junit.Test;

/**
 * A splash ad whose picture the server can't give: the first start still goes on from the welcome screen
 * to the account screen.
 */
public class AccountLaunchSplashFailTest extends JobTestBase {

    @Test
    public void splashThatFailsToLoad() {
        server.setSplash(null, 1); // the ad is listed, its picture is missing (404)

        assertEquals(GetAccountActivity.class, launch().getClass());
    }
}
