package com.elvavan.cnmeach.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.calnovan.LooveeService;
import net.dalrira.NotifyActions;

import org.junit.Test;

/**
 * An error reply (type='error' with its code) reaches the screens as the failure of its request: a VIP bought
 * without the gold for it fails (code 405, buyVipPackageFail) and leaves the user without VIP; with the gold
 * the same request succeeds.
 */
public class IqErrorTest extends NetTestBase {

    @Test
    public void anErrorReplyIsReportedAsTheRequestsFailure() {
        String alice = server.createAccount("secret1", "Alice", "0");
        listen(NotifyActions.buyVipPackageFail, NotifyActions.buyVipPackageSuccess);
        logIn(alice, "secret1");

        int mark = seen.size();
        LooveeService.controller.buyVip("vip1");
        awaitBroadcast(NotifyActions.buyVipPackageFail, mark, 10000);
        assertEquals("no VIP without gold", 0, server.vipLevel(alice));
        for (int i = mark; i < seen.size(); i++) {
            assertTrue("no success with the failure", !NotifyActions.buyVipPackageSuccess.equals(seen.get(i).getAction()));
        }

        server.credit(alice, 300, 0);
        mark = seen.size();
        LooveeService.controller.buyVip("vip1");
        awaitBroadcast(NotifyActions.buyVipPackageSuccess, mark, 10000);
        assertTrue("VIP once paid", server.vipLevel(alice) > 0);
    }
}
