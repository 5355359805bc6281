package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** A user without the money a gift costs is told so, and nothing is paid or given. */
public class GiftSendNoMoneyTest extends GiftSendSteps {

    @Test
    public void giftWithoutMoneyIsNotSent() {
        String alice = newUser("Alice");
        String bob = newUser("Bob");
        logIn(alice, "secret1");
        openGiftScreen(bob, "Bob");
        sendRose();
        waitFor("the no-money dialog", () -> dialogText().contains(str(R.string.chat_main_sendgift_fiall_dilog_title)), 10000);
        settle(1000);
        assertEquals(0, server.gold(alice));
        assertTrue(server.records(bob, "jabber:moblove:gift:selflist").isEmpty());
    }
}
