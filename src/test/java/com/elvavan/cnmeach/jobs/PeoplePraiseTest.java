/*
 * Praises Bob from his profile. Alice types the text on the praise screen and submits it. The test
 * then checks Bob's praise list on the server for the text and Alice's address, and waits for the
 * app to return to the profile page.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** Praise another user from the profile page; the praise lands in that user's praise list on the server. */
public class PeoplePraiseTest extends PeopleJobBase {

    @Test
    public void praise() {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        openProfile(bob, "Bob");
        click(R.id.btn_praise);
        waitForScreen(SendPraiseActivity.class, 5000);
        type(R.id.edit_praise, "Kind and funny");
        click(R.id.bt_done);
        waitFor("the praise in Bob's list", () -> server.records(bob, "jabber:moblove:praise:list:snd").toString().contains("Kind and funny"), 10000);
        // The "@" after Alice's id makes the match a full address, so the praise is tied to her as
        // sender.
        assertTrue("from Alice", server.records(bob, "jabber:moblove:praise:list:snd").toString().contains(alice + "@"));
        // After sending, the praise screen must close and leave Bob's profile in front.
        waitForScreen(NewFriendInfo.class, 5000);
    }
}
