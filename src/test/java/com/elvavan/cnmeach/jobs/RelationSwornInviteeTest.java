package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.InviteSwornStatusActivity;
import com.elvavan.cnmeach.activity.MyIntimateFriendsActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

import org.junit.Test;

/**
 * The one invited: Bob guards Alice (their intimacy); Alice invites him to swear brotherhood (her
 * client's request, played on the stand-in). On his next start Bob's sworn page shows the invitation; he looks
 * at it, sees who invites him, and agrees: the two are sworn.
 */
public class RelationSwornInviteeTest extends JobTestBase {

    @Test
    public void bobAgrees() throws Exception {
        String alice = newUser("Alice");
        String bob = newUser("Bob");
        server.credit(bob, 3000, 0);
        MainTabs.tap(logIn(bob, "secret1"), 4);
        RelationSteps.guard(this, alice);
        server.askAs(alice, "<iq type='set' to='intimate.mk' id='s1'><query xmlns='jabber:moblove:intimate:invite'>"
                + "<users><item jid='" + bob + "@mk'/></users></query></iq>");

        restartApp();
        MainTabs.tap(launch(), 4);
        waitForScreen(MainActivity.class, 20000);
        // the page asks for his friends only when logged in, and for the group's details (the invitation) only
        // once his own card (App.Session, answered after the login) names the group
        waitFor("logged in, his card naming the sworn group", () -> LooveeService.controller != null
                && LooveeService.controller.getState() == 5 && App.Session.getRelationInfo().getSwornInfo() != null, 20000);
        click(R.id.my_jiebai_layout);
        waitForScreen(MyIntimateFriendsActivity.class, 5000);
        String waiting = app.getString(R.string.string_wait_sworn_response_status);
        waitFor("the invitation on his sworn page", () -> shownText().contains(waiting), 5000);
        click(R.id.btn_sworn_action);
        waitForScreen(InviteSwornStatusActivity.class, 5000);
        String invites = "Alice" + app.getString(R.string.string_xxx_invite_you_sworn);
        waitFor("who invites him", () -> shownText().contains(invites), 5000);
        click(R.id.agree_sworn_invite);
        String agreed = app.getString(R.string.string_has_agree_sworn_invite);
        waitFor("his answer taken", () -> shownText().contains(agreed), 5000);
        String sworn = server.records("*", "intimate:group").toString();
        assertTrue(sworn, sworn.matches("(?s).*status=[\"']6[\"'].*"));
    }
}
