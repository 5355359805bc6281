package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.activity.DialogOperationActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Collections;

/**
 * Alice has left the app (its service stays connected); a system message raises a status-bar notice
 * (not the gift animation screen); Bob's message raises a notification, and tapping it opens the chat with Bob.
 * The system's gold notice opens its share dialog, whose share button closes it.
 */
public class SystemNotificationTest extends JobTestBase {

    @Test
    public void messageNotification() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        long loggingIn = System.currentTimeMillis();
        logIn(alice, "secret1");
        // the app raises no notice in the first 8 s after the login time it stores, which it does at a reply
        // that may come after the main screen is shown
        waitFor("8 s past the login", () -> App.lastLoginTime >= loggingIn
                && System.currentTimeMillis() > App.lastLoginTime + 8000, 10000);
        ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
        home.baseActivity = home.topActivity = new ComponentName("com.android.launcher", "Home");
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(home)); // the user went to the home screen

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        server.sendAs(bob, "<message type='system' to='" + alice + "@mk' id='s1'><body>upkeep at 2</body></message>");
        waitFor("the system notice", () -> notice(nm, "upkeep at 2") != null, 10000);
        assertTrue("no screen opened: " + front(), front() instanceof MainActivity); // no gift animation
        settle(2500); // one notice at most every 2 s

        server.sendAs(bob, "<message type='chat' to='" + alice + "@mk' id='m1' fromnick='Bob'>"
                + "<body>dinner at 8?</body><chatbody>dinner at 8?</chatbody></message>");
        waitFor("a notification", () -> notice(nm, "dinner at 8?") != null, 10000);
        Notification n = notice(nm, "dinner at 8?");
        assertTrue("delivered to the online client, not kept", server.keptFor(alice).isEmpty());

        n.contentIntent.send();
        waitForScreen(ChatMain.class, 5000);
        waitFor("the chat shows Bob's message", () -> shownText().contains("dinner at 8?"), 5000);
    }

    @Test
    public void systemGoldShareDialog() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        // the system's gold notice of type 4 opens the dialog that offers to share it
        server.sendAs(bob, "<iq type='set' id='g1' to='" + alice + "@mk'><query xmlns='jabber:moblove:gold:system:give'>"
                + "<gold>10</gold><type>4</type></query></iq>");
        waitForScreen(DialogOperationActivity.class, 10000);
        click(R.id.bt_right);
        waitFor("the dialog closed", () -> front() instanceof MainActivity, 5000);
    }

    private static Notification notice(NotificationManager nm, String text) {
        for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) {
            if (String.valueOf(n.tickerText).contains(text)) {
                return n;
            }
        }
        return null;
    }
}
