package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.DialogOperationActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Bob invites Alice to chat; Alice's app posts the invitation notice, whose tap opens the invitation
 * (DialogOperationActivity) with Bob's name; she accepts, and her acceptance reaches Bob.
 */
public class MessagingInvitationTest extends JobTestBase {

    @Test
    public void acceptsAnInvitation() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        long loggingIn = System.currentTimeMillis();
        logIn(alice, "secret1");
        // the app raises no notice in the first 8 s after the login time it stores, which it does at a reply
        // that may come after the main screen is shown
        waitFor("8 s past the login", () -> App.lastLoginTime >= loggingIn
                && System.currentTimeMillis() > App.lastLoginTime + 8000, 10000);
        // the invitation as the server hands it on from Bob's client (jabber:moblove:appointment:invite)
        server.sendAs(bob, "<iq type='set' id='f1' to='" + alice + "@mk'><query xmlns='jabber:moblove:appointment:invite'>"
                + "<user jid='" + bob + "@mk' nick='Bob' avatar='' sex='male'/><jid>" + bob + "@mk</jid>"
                + "<postscript>coffee?</postscript></query></iq>");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the invitation notice", () -> !Shadows.shadowOf(nm).getAllNotifications().isEmpty(), 10000);
        Notification n = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertTrue(String.valueOf(n.tickerText), String.valueOf(n.tickerText).contains("Bob"));

        n.contentIntent.send();
        waitForScreen(DialogOperationActivity.class, 5000);
        assertTrue(shownText(), shownText().contains("Bob") && shownText().contains("(20)"));
        click(R.id.bt_left);
        waitFor("the acceptance reaches Bob", () -> server.keptFor(bob).stream()
                .anyMatch(s -> s.contains("appointment:invite") && s.contains("agree")), 10000);
    }
}
