package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.activity.InviteFriendsActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sharing, the WeChat part: Alice invites a WeChat friend from the invite page; with no WeChat app on the "phone"
 * the invite goes nowhere; with one (the WeChat SDK's stand-in taking shares) the invite text with her invite code
 * from the server goes to a WeChat chat.
 */
public class SharingWeChatInviteTest extends PeopleJobBase {

    @Test
    public void inviteWeChatFriend() {
        System.clearProperty("stub.wechat.share");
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
        // the invite waits for its code from the server, then goes to WeChat at once
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the invite code from the server", () -> !loading.isShowing(), 10000);
        assertNull("no WeChat app takes the invite", System.getProperty("stub.wechat.shared"));
        System.setProperty("stub.wechat.share", "1"); // now the "phone" has the WeChat app
        Taps.tap(row);
        waitFor("WeChat gets the invite", () -> System.getProperty("stub.wechat.shared") != null, 10000);
        String shared = System.getProperty("stub.wechat.shared");
        assertTrue(shared, shared.startsWith("session|"));
        assertTrue("the invite code from the server: " + shared, shared.contains("I" + alice));
    }
}
