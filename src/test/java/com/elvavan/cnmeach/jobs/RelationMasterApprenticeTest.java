package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvavan.cnmeach.activity.InputActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.activity.MasterAndApprenticeActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Alice finds Bob and asks him, on his profile, to be her master; Bob agrees (his client's request,
 * played on the stand-in); Alice's master-and-apprentice page then names Bob as her master and shows her level.
 */
public class RelationMasterApprenticeTest extends JobTestBase {

    @Test
    public void becomeApprentice() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.setLevel(alice, 3);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        RelationSteps.profile(this, bob); // finds Bob and opens his profile
        click(R.id.baishi_img); // "become an apprentice"
        waitForScreen(InputActivity.class, 5000);
        type(R.id.et_input, "Please teach me");
        click(R.id.bt_done);
        waitForScreen(NewFriendInfo.class, 5000);
        assertTrue(server.records(bob, "master:begs").toString().contains("Please teach me"));

        server.askAs(bob, "<iq type='set' to='master.mk' id='b1'><query xmlns='jabber:iq:master:apprentice:request'>"
                + "<operate>agree</operate><jid>" + alice + "@mk</jid></query></iq>");
        while (!(front() instanceof com.elvavan.cnmeach.branch.activity.MainActivity)) {
            front().finish();
        }
        MainTabs.tap(front(), 4);
        click(R.id.my_shitu_layout);
        waitForScreen(MasterAndApprenticeActivity.class, 5000);
        String title = app.getString(R.string.string_new_master_study_with_and_leaning) + "Bob";
        waitFor("the page names Bob as her master", () -> shownText().contains(title), 5000);
        waitFor("her level", () -> "3".equals(((TextView) view(R.id.text_apprentice_level)).getText().toString()), 5000);
    }
}
