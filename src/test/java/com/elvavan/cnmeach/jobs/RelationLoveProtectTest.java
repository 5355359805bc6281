package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.activity.MyProtectActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** Job 62: Alice finds Bob, buys a love guard for him on his profile; her guard list shows him. */
public class RelationLoveProtectTest extends JobTestBase {

    @Test
    public void guardBob() {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(alice, 3000, 0);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        RelationSteps.buyGuard(this, bob); // finds Bob and, on his profile, guards him
        assertEquals(2500, server.gold(alice));
        assertTrue(server.records(bob, "loveprotect:in").toString().contains(alice + "@"));

        while (!(front() instanceof com.elvavan.cnmeach.branch.activity.MainActivity)) {
            front().finish();
        }
        MainTabs.tap(front(), 4);
        click(R.id.my_shouhu_layout);
        waitForScreen(MyProtectActivity.class, 5000);
        waitFor("my guard list shows Bob", () -> shownText().contains("Bob"), 5000);
    }
}
