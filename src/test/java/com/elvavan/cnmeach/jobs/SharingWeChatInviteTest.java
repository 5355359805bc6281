package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.activity.InviteFriendsActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Job 80 (its WeChat part): Alice invites a WeChat friend from the invite page; the invite text with her
 * invite code from the server goes to a WeChat chat (the WeChat SDK's stand-in takes it).
 */
public class SharingWeChatInviteTest extends PeopleJobBase {

    @Test
    public void inviteWeChatFriend() {
        System.clearProperty("stub.wechat.shared");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 4);
        click(R.id.yaoqing_haoyou_layout);
        waitForScreen(InviteFriendsActivity.class, 5000);
        View row = ProfileJobBase.find(front().getWindow().getDecorView(), str(R.string.string_weixin_haoyou));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Taps.tap(row);
        waitFor("WeChat gets the invite", () -> System.getProperty("stub.wechat.shared") != null, 10000);
        String shared = System.getProperty("stub.wechat.shared");
        assertTrue(shared, shared.startsWith("session|"));
        assertTrue("the invite code from the server: " + shared, shared.contains("I" + alice));
    }
}
