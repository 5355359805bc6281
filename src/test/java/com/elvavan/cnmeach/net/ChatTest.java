package com.elvavan.cnmeach.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;

import org.junit.Test;

import java.util.Date;
import java.util.List;

/**
 * Chat: a message the user sends reaches its addressee (kept for Bob while he is offline); the receipt that
 * comes back reaches the screens by its message id; a message that comes in reaches the screens and the client
 * answers it with a "delivered" receipt to its sender.
 */
public class ChatTest extends NetTestBase {

    private boolean keptForContains(String user, String... parts) {
        for (String s : server.keptFor(user)) {
            boolean all = true;
            for (String p : parts) {
                all &= s.contains(p);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void messagesAndReceiptsGoBothWays() throws Exception {
        String bob = server.createAccount("secret2", "Bob", "1");
        String alice = server.createAccount("secret1", "Alice", "0");
        listen(NotifyActions.receiveNewMessage, NotifyActions.receiveMessageReceipt);
        logIn(alice, "secret1");

        // out: what the chat screen sends
        Message2 out = new Message2();
        String id = String.valueOf(System.currentTimeMillis());
        out.setId(id);
        out.setMsgId(id);
        out.setType(0);
        out.setFrom(alice + "@mk");
        out.setTo(bob + "@mk");
        out.setJid(bob + "@mk");
        out.setOutgoing(true);
        out.setDate(new Date());
        out.setBody("hello Bob");
        Intent send = new Intent(NotifyActions.actionSendMessage);
        send.putExtra("msg", out);
        app.sendBroadcast(send);
        waitFor("the message is kept for Bob", () -> keptForContains(bob, "hello Bob", "id='" + id + "'"), 10000);

        // Bob's receipt for it
        int mark = seen.size();
        server.sendAs(bob, "<message to='" + alice + "@mk'><x xmlns='jabber:x:event'><id>" + id
                + "</id><delivered/></x></message>");
        Intent receipt = awaitBroadcast(NotifyActions.receiveMessageReceipt, mark, 10000);
        assertEquals(id, receipt.getStringExtra("id"));

        // in: Bob writes to Alice
        mark = seen.size();
        server.sendAs(bob, "<message type='text' chattype='text' to='" + alice + "@mk' id='m77' fromnick='Bob'>"
                + "<body>hi Alice</body><chatbody>hi Alice</chatbody></message>");
        Intent in = awaitBroadcast(NotifyActions.receiveNewMessage, mark, 10000);
        Message2 got = (Message2) in.getSerializableExtra("msg");
        assertEquals("hi Alice", got.getBody());
        assertEquals(bob + "@mk", got.getFrom());
        waitFor("Alice's client sent Bob a delivered receipt", () -> keptForContains(bob, "<delivered", "m77"), 10000);
        List<String> kept = server.keptFor(bob);
        assertTrue(kept.toString(), kept.size() >= 2);
    }
}
