package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.newpack.activity.MissionListActivity;
import com.elvavan.duimianduixiang.R;


import org.junit.Test;

/**
 * A task link in a message: a hall message carries a link to a task group (its level, the group's
 * type, and its title); the user opens the hall's messages and taps the link, which opens that group's task
 * list under its title, with the group's level tasks from the server.
 */
public class GameTaskLinkTest extends GiftRankJobBase {

    @Test
    public void aTaskLinkOpensItsGroup() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        server.sendAs(bob, "<message type='marrige' to='" + alice + "@mk' id='t1'><body>New tasks for you</body>"
                + "<button href='app://task?level=1&amp;title=Novice'>See them</button></message>");

        MainTabs.openHall(this);
        waitFor("the message listed", () -> shownText().contains("New tasks for you"), 5000);
        TextView link = MainTabs.link(front().getWindow().getDecorView(), "task?");
        assertTrue("the message's link", link != null);
        Taps.tap(link);

        waitForScreen(MissionListActivity.class, 5000);
        waitFor("the group's title", () -> shows("Novice"), 5000);
        waitFor("its level tasks", () -> listRowsText().contains("Log in for the first time"), 15000);
    }
}
